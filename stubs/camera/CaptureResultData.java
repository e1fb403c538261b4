package camera;

// Stand-in for CameraX's CameraCaptureResult, keyed by its sensor timestamp.
public interface CaptureResultData {
    long resultKey();
}
