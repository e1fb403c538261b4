package camera;

// Stand-in for CameraX's SessionConfig.
public class SessionSettings {
    public final CaptureConfig config = new CaptureConfig();
}
