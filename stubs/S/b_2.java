// Stand-in for a CameraX camera bound to a lifecycle.
package S;

public final class b_2 {
    private final E.D_2 info;

    public b_2(E.D_2 info) {
        this.info = info;
    }

    public E.D_2 a() {
        return info;
    }
}
