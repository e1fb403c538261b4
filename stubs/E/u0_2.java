// Stand-in for CameraX's OptionsBundle: options by name.
package E;

import java.util.LinkedHashMap;
import java.util.Map;

public class u0_2 {
    public final Map<String, Object> options = new LinkedHashMap<>();

    public static u0_2 c(u0_2 config) {
        u0_2 copy = new u0_2();
        copy.options.putAll(config.options);
        return copy;
    }
}
