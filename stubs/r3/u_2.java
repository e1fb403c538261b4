// Stand-in for Kotlin's MapsKt.
package r3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    public static Map b(q3.c_2... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (q3.c_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
