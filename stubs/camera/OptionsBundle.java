// Stand-in for CameraX's OptionsBundle: options by name.
package camera;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<String, Object> options = new LinkedHashMap<>();

    public static OptionsBundle from(OptionsBundle config) {
        OptionsBundle copy = new OptionsBundle();
        copy.options.putAll(config.options);
        return copy;
    }
}
