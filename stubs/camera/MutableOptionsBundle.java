// Stand-in for CameraX's MutableOptionsBundle.
package camera;

public final class MutableOptionsBundle extends OptionsBundle {
    public void insertOption(String option, Object value) {
        options.put(option, value);
    }
}
