package camera;

// Stand-in for CameraX's SessionConfig.
public class SessionSettings {
    public CaptureConfig config;
}
