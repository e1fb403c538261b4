// Stand-in for DataStore: stored data, its cache and the inter-process lock.
package n0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class L_2 {
    public final StateCache Y = new StateCache();
    public Object stored;
    // Another process holds the lock, so a locked read suspends.
    public boolean locked;

    public static Object d(L_2 store, boolean requireLock, Continuation continuation) {
        if (requireLock && store.locked) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        store.Y.state = store.stored;
        return store.stored;
    }
}
