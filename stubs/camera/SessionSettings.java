// Stand-in for CameraX's SessionConfig.
package camera;

public class SessionSettings {
    public final CaptureConfig config = new CaptureConfig();
}
