// Stand-in for Kotlin's Function1.
package B3;

public interface l_2 {
    Object g(Object arg);
}
