package app.pipeline;

import static org.junit.Assert.*;

import androidx.core.util.Consumer;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import n0.*;
import org.junit.Test;

public class ContinuationAdapterTest {
    @Test
    public void bothKinds() {
        List<Object> got = new ArrayList<>();
        assertSame(Unit.INSTANCE, new ContinuationAdapter((Consumer) got::add, 0).emit("v", null));
        assertEquals("[v]", got.toString());

        L_2 store = new L_2();
        store.stored = "new";
        ContinuationAdapter a = new ContinuationAdapter(store, 1);
        Object last = store.Y.state = new W_2();
        assertSame(Unit.INSTANCE, a.emit(null, null));
        assertSame(last, store.Y.state);
        store.Y.state = null;
        assertSame(Unit.INSTANCE, a.emit(null, null));
        assertEquals("new", store.Y.state);
        store.locked = true;
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, a.emit(null, null));
    }
}
