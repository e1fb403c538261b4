// Stand-in for CameraX's ImageAnalysisConfig.
package camera;

public final class ImageAnalysisConfig implements ImageOutputConfig {
    private final OptionsBundle bundle;

    public ImageAnalysisConfig(OptionsBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public boolean has(String option) {
        return bundle.options.containsKey(option);
    }
}
