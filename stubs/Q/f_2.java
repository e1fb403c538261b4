// Stand-in for CameraX's ImageAnalysis.Builder: b is its live config.
package Q;

public final class f_2 {
    public final E.q0_2 b = new E.q0_2();
}
