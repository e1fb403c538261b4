// Stand-in for Kotlin's Function4.
package B3;

public interface r_2 {
    Object d(Object arg1, Object arg2, Object arg3, Object arg4);
}
