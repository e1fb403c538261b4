package B3;

// Stand-in for Kotlin's Function2 (a suspend block's invoke(scope, continuation)).
public interface p_2 {
    Object f(Object arg1, Object arg2);
}
