// Stand-in for CameraX's image reader: a queue of images, oldest first.
package reader;

import android.view.Surface;

import camera.ImageAvailableListener;

import image.ImageProxy;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ImageReaderWrapper {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    public int width;
    public int height;
    public int imageFormat;
    public int maxImages;
    public Surface surface;
    public ImageAvailableListener listener;
    public Executor executor;

    public ImageProxy acquireLatestImage() {
        ImageProxy latest = images.pollLast();
        // Older images are dropped without being closed, unlike Android's ImageReader, which
        // closes them.
        images.clear();
        return latest;
    }

    public ImageProxy acquireNextImage() {
        return images.pollFirst();
    }

    public void close() {
        images.clear();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public Surface getSurface() {
        return surface;
    }

    /**
     * The listener is only stored; nothing here calls it when an image arrives.
     */
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void clearOnImageAvailableListener() {
        listener = null;
    }
}
