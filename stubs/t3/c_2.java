// Stand-in for Kotlin's Continuation: resumes a suspended caller.
package t3;

public interface c_2 {
}
