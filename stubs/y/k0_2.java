// Stand-in for CameraX's image proxy: one camera frame handed to the analyzer.
package y;

import android.media.Image;

public final class k0_2 {
    public final ImageProxy S;
    public final ImageInfo V;
    public final int X;
    public final int W;
    public volatile boolean closed;

    public k0_2(Image image, int rotationDegrees) {
        S = () -> image;
        V = () -> rotationDegrees;
        X = image.getWidth();
        W = image.getHeight();
    }

    public void close() {
        closed = true;
    }

    public interface ImageProxy {
        Image n();
    }

    public interface ImageInfo {
        int c();
    }
}
