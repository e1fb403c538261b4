package app.components;

import E.o;
import E.p_2;
import E.q_2;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public abstract class ComponentUtils {

    public static Context appContext;
    public static Boolean cachedFlag = null;

    /**
     * No variants gives a new q_2, and one gives that same object back. More are wrapped in p_2
     * over a list backed by the argument array.
     */
    public static o combine(o... compVariants) {
        List list = Arrays.asList(compVariants);
        if (list.isEmpty()) {
            return new q_2();
        }
        if (list.size() == 1) {
            return (o) list.get(0);
        }
        return new p_2(list);
    }
}
