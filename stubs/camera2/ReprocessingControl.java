package camera2;

// Stand-in for CameraX's ZslControlImpl.
public class ReprocessingControl {
    public final ImageRingBuffer imageBuffer = new ImageRingBuffer();
}
