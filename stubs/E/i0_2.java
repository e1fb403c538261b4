// Stand-in for CameraX's ImageOutputConfig: its options and their check.
package E;

public interface i0_2 {
    String n = "camerax.core.imageOutput.targetResolution";
    String r = "camerax.core.imageOutput.resolutionSelector";

    boolean has(String option);

    static void w(i0_2 config) {
        if (config.has(r) && config.has(n)) {
            throw new IllegalArgumentException("Cannot use setTargetResolution with setResolutionSelector on the same config.");
        }
    }
}
