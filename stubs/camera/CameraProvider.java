// Stand-in for CameraX's ProcessCameraProvider: binds use cases to the one camera and records them; it makes no frames.
package camera;

public final class CameraProvider {
    private static final CameraProvider instance = new CameraProvider();
    public Object[] useCases;

    public static CameraProvider getInstance() {
        return instance;
    }

    /** The camera's sensor is turned 90 degrees, as on most phones' back camera. */
    public Camera bind(Object... useCases) {
        this.useCases = useCases;
        return new Camera(new ForwardingCameraInfo(() -> 90));
    }
}
