// Stand-in for CameraX's config option matcher.
package config;

import cameracore.ConfigEntry;

public interface ConfigFilter {
    boolean accepts(ConfigEntry entry);
}
