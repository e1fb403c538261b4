// Stand-in for CameraX's ImageProxy: a camera frame, given back to its reader on close.
package imaging;

public class FrameImage implements AutoCloseable {
    public final long timestamp;
    public int closes;

    public FrameImage(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void close() {
        closes++;
    }
}
