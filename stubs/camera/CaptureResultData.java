// Stand-in for CameraX's CameraCaptureResult, keyed by its sensor timestamp.
package camera;

public interface CaptureResultData {
    long resultKey();
}
