package config;

import cameracore.ConfigEntry;

// Stand-in for CameraX's config option matcher.
public interface ConfigFilter {
    boolean accepts(ConfigEntry entry);
}
