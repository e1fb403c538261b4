// Stand-in for DataStore: stored data, its cache and the inter-process lock.
package datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class DataStoreImpl {
    public final StateCache inMemoryCache = new StateCache();
    public Object stored;
    // Another process holds the lock, so a locked read suspends.
    public boolean locked;

    public static Object readDataAndUpdateCache(DataStoreImpl store, boolean requireLock, Continuation continuation) {
        if (requireLock && store.locked) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        store.inMemoryCache.state = store.stored;
        return store.stored;
    }
}
