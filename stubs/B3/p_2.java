// Stand-in for Kotlin's Function2 (a suspend block's invoke(scope, continuation)).
package B3;

public interface p_2 {
    Object f(Object arg1, Object arg2);
}
