package camera;

// Stand-in for CameraX's CameraCaptureCallback.
public abstract class CaptureObserver {
    public void onCaptureResult(int captureId, CaptureResultData result) {
    }

    public void onError(int captureId) {
    }
}
