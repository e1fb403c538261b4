// Stand-in for CameraX's ZslControlImpl.
package camera2;

public class ReprocessingControl {
    public final ImageRingBuffer imageBuffer = new ImageRingBuffer();
}
