package t3;

// Stand-in for Kotlin's Continuation: resumes a suspended caller.
public interface c_2 {
}
