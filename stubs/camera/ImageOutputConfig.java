// Stand-in for CameraX's ImageOutputConfig: its options and their check.
package camera;

public interface ImageOutputConfig {
    String OPTION_TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";
    String OPTION_RESOLUTION_SELECTOR = "camerax.core.imageOutput.resolutionSelector";

    boolean has(String option);

    static void validateConfig(ImageOutputConfig config) {
        // Unlike CameraX, target aspect ratio conflicts go unchecked.
        if (config.has(OPTION_RESOLUTION_SELECTOR) && config.has(OPTION_TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use setTargetResolution with setResolutionSelector on the same config.");
        }
    }
}
