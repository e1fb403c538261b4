// Stand-in for CameraX's Camera2CameraImpl.CameraAvailability.
package camera2;

public class OpenRetry {
    public CameraController camera;
}
