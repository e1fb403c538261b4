// Stand-in for CameraX's ImageReaderProxy, the reader that hands out camera frames.
package camera;

import imaging.FrameImage;

public interface ImageQueue {
    FrameImage acquireLatestImage();
}
