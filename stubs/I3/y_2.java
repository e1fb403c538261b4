// Stand-in for kotlinx.coroutines' CoroutineScope(context) and launch.
package I3;

import java.util.concurrent.Executor;

public final class y_2 {
    public static v_2 a(Object context) {
        return () -> context;
    }

    /** Runs the block on the scope's dispatcher and returns at once. */
    public static Object j(v_2 scope, Object context, Object start, B3.p_2 block, int defaults) {
        ((Executor) scope.a()).execute(() -> block.f(scope, null));
        return null;
    }
}
