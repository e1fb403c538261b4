// Stand-in for CameraX's MetadataImageReader: pairs images with capture results by timestamp.
package imaging;

import android.util.LongSparseArray;

import camera.ImageQueue;

import java.util.ArrayList;
import java.util.List;

import metadata.ResultInfo;

public class MetadataReader {
    public final Object lock = new Object();
    public int imageCount;
    public boolean closed;
    public final LongSparseArray<ResultInfo> pendingResults = new LongSparseArray<>();
    public final LongSparseArray<FrameImage> pendingImages = new LongSparseArray<>();
    public final List<FrameImage> matched = new ArrayList<>();

    public void processImage(ImageQueue queue) {
        synchronized (lock) {
            while (!closed && imageCount > 0) {
                // Takes acquireLatestImage, whereas CameraX's reader pulls each image with
                // acquireNextImage.
                FrameImage image = queue.acquireLatestImage();
                if (image == null) {
                    break;
                }
                imageCount--;
                pendingImages.put(image.timestamp, image);
            }
        }
        matchImages();
    }

    public void matchImages() {
        synchronized (lock) {
            for (int i = pendingResults.size() - 1; i >= 0; i--) {
                long key = pendingResults.keyAt(i);
                FrameImage image = pendingImages.get(key);
                if (image != null) {
                    // Unmatched results and images older than a match stay pending here; CameraX
                    // closes and drops them.
                    matched.add(image);
                    pendingResults.removeAt(i);
                    pendingImages.remove(key);
                }
            }
        }
    }
}
