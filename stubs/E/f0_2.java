// Stand-in for CameraX's ImageAnalysisConfig.
package E;

public final class f0_2 implements i0_2 {
    private final u0_2 bundle;

    public f0_2(u0_2 bundle) {
        this.bundle = bundle;
    }

    @Override
    public boolean has(String option) {
        return bundle.options.containsKey(option);
    }
}
