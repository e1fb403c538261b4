// Stand-in for Play services' DynamiteModule version lookups.
package modules;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ModuleVersions {
    // The versions Play services offers, by module id.
    public static final Map<String, Integer> REMOTE = new HashMap<>();

    public static int getLocalVersion(Context context, String moduleId) {
        try {
            // Uses this class's loader and skips DynamiteModule's check that the descriptor's
            // MODULE_ID matches.
            return Class.forName("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor")
                    .getField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return REMOTE.getOrDefault(moduleId, 0);
    }
}
