// Stand-in for CameraX's CameraCaptureCallback.
package camera;

public abstract class CaptureObserver {
    public void onCaptureResult(int captureId, CaptureResultData result) {
    }

    public void onError(int captureId) {
    }
}
