// Stand-in for CameraX's NoOpCameraCaptureCallback.
package camera;

public final class NoOpCameraCaptureCallback extends CaptureObserver {
}
