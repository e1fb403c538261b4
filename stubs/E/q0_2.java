// Stand-in for CameraX's MutableOptionsBundle.
package E;

public final class q0_2 extends u0_2 {
    public void t(String option, Object value) {
        options.put(option, value);
    }
}
