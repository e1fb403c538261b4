package B3;

// Stand-in for Kotlin's Function1.
public interface l_2 {
    Object g(Object arg);
}
