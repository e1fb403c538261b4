// Stand-in for a CameraX config option.
package cameracore;

public final class ConfigEntry {
}
