// Stand-in for Kotlin's CollectionsKt.
package r3;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class i_2 {
    /** The distinct values, in their first order. */
    public static List o(Iterable values) {
        LinkedHashSet distinct = new LinkedHashSet();
        for (Object value : values) {
            distinct.add(value);
        }
        return new ArrayList(distinct);
    }
}
