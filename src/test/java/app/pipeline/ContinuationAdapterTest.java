package app.pipeline;

import static org.junit.Assert.*;

import java.util.*;
import n0.*;
import org.junit.Test;
import q3.i_2;

public class ContinuationAdapterTest {
    @Test
    public void bothKinds() {
        List<Object> got = new ArrayList<>();
        assertSame(i_2.a, new ContinuationAdapter((g0.a_2) got::add, 0).k("v", null));
        assertEquals("[v]", got.toString());

        L_2 store = new L_2();
        store.stored = "new";
        ContinuationAdapter a = new ContinuationAdapter(store, 1);
        Object last = store.Y.state = new W_2();
        assertSame(i_2.a, a.k(null, null));
        assertSame(last, store.Y.state);
        store.Y.state = null;
        assertSame(i_2.a, a.k(null, null));
        assertEquals("new", store.Y.state);
        store.locked = true;
        assertSame(u3.a_2.COROUTINE_SUSPENDED, a.k(null, null));
    }
}
