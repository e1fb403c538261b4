// Stand-in for CameraX's ZslRingBuffer: the latest frames, the oldest closed when full.
package camera2;

import imaging.FrameImage;

import java.util.ArrayDeque;

public class ImageRingBuffer {
    public final ArrayDeque<FrameImage> frames = new ArrayDeque<>();
    public int capacity = 3;

    public void enqueue(FrameImage image) {
        if (frames.size() >= capacity) {
            frames.poll().close();
        }
        frames.add(image);
    }
}
