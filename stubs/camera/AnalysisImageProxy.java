// Stand-in for CameraX's image proxy: one camera frame handed to the analyzer, with its rotation and size.
package camera;

import android.media.Image;

public final class AnalysisImageProxy {
    public final WrappedImage image;
    public final ImageInfo imageInfo;
    public final int width;
    public final int height;
    public volatile boolean closed;

    public AnalysisImageProxy(Image image, int rotationDegrees) {
        this.image = () -> image;
        imageInfo = () -> rotationDegrees;
        width = image.getWidth();
        height = image.getHeight();
    }

    /**
     * Only sets a flag; CameraX also closes the wrapped image.
     */
    public void close() {
        closed = true;
    }

    public interface WrappedImage {
        Image getImage();
    }

    public interface ImageInfo {
        int getRotationDegrees();
    }
}
