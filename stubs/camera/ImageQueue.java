package camera;

import imaging.FrameImage;

// Stand-in for CameraX's ImageReaderProxy, the reader that hands out camera frames.
public interface ImageQueue {
    FrameImage acquireLatestImage();
}
