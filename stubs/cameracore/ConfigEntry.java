package cameracore;

// Stand-in for a CameraX config option.
public final class ConfigEntry {
}
