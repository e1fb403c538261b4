// Stand-in for CameraX's ImageAnalysis use case.
package y;

public final class J_2 {
    public final E.f0_2 config;

    public J_2(E.f0_2 config) {
        this.config = config;
    }
}
