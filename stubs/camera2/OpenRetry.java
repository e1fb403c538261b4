package camera2;

// Stand-in for CameraX's Camera2CameraImpl.CameraAvailability.
public class OpenRetry {
    public CameraController camera;
}
