// Stand-in for a camera frame: a JPEG (one plane) or YUV_420_888 (Y, U, V planes) image.
package camera;

import android.media.Image;

import java.nio.ByteBuffer;

public final class CameraImage extends Image {
    private final int format;
    private final int width;
    private final int height;
    private final Plane[] planes;

    public CameraImage(int format, int width, int height, Plane... planes) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.planes = planes;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        // Fixed at 0, where a camera frame's timestamp is its capture time.
        return 0;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    /**
     * Does nothing here, while a closed Image throws IllegalStateException on later access.
     */
    @Override
    public void close() {
    }

    public static final class CameraPlane extends Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        public CameraPlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
