// Stand-in for CameraX's ComboCameraCaptureCallback.
package camera;

import java.util.List;

/**
 * Unlike CameraX's, forwards no events to its callbacks.
 */
public final class ComboCameraCaptureCallback extends CaptureObserver {
    public final List callbacks;

    public ComboCameraCaptureCallback(List callbacks) {
        this.callbacks = callbacks;
    }
}
