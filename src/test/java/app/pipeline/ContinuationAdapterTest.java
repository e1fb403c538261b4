/*
 * Checks both kinds of ContinuationAdapter.emit: kind 0 passes the value to a Consumer and returns
 * Unit, and kind 1 updates a DataStoreImpl's in-memory cache.
 */
package app.pipeline;

import static org.junit.Assert.*;

import androidx.core.util.Consumer;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import datastore.*;
import org.junit.Test;

public class ContinuationAdapterTest {
    @Test
    public void bothKinds() {
        List<Object> got = new ArrayList<>();
        assertSame(Unit.INSTANCE, new ContinuationAdapter((Consumer) got::add, 0).emit("v", null));
        assertEquals("[v]", got.toString());

        DataStoreImpl store = new DataStoreImpl();
        store.stored = "new";
        ContinuationAdapter a = new ContinuationAdapter(store, 1);
        // A Final state is left in place.
        Object last = store.inMemoryCache.state = new Final();
        assertSame(Unit.INSTANCE, a.emit(null, null));
        assertSame(last, store.inMemoryCache.state);
        // With no cached state, emit loads the stored value into the cache.
        store.inMemoryCache.state = null;
        assertSame(Unit.INSTANCE, a.emit(null, null));
        assertEquals("new", store.inMemoryCache.state);
        // While the store is locked, emit suspends instead of returning Unit.
        store.locked = true;
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, a.emit(null, null));
    }
}
