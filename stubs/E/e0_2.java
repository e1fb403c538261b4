// Stand-in for CameraX's forwarding camera info, which wraps the camera's own info.
package E;

public final class e0_2 implements D_2 {
    public final D_2 a;

    public e0_2(D_2 a) {
        this.a = a;
    }

    @Override
    public int a() {
        return a.a();
    }
}
