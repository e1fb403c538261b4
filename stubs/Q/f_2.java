// Stand-in for CameraX's ImageAnalysis.Builder: b is its live config, and build() makes the use case from a copy.
package Q;

public final class f_2 {
    public final E.q0_2 b = new E.q0_2();

    public y.J_2 build() {
        E.f0_2 config = new E.f0_2(E.u0_2.c(b));
        E.i0_2.w(config);
        return new y.J_2(config);
    }
}
