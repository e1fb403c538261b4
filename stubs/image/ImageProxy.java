// Stand-in for CameraX's ImageProxy.
package image;

import metadata.CaptureInfo;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    CaptureInfo getInfo();
}
