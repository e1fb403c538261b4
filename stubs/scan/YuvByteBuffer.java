// Stand-in for the scanner's YuvByteBuffer: an image's planes packed without row padding.
package scan;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class YuvByteBuffer {
    /** YUV_420_888 (planar) or NV21 (interleaved V and U). */
    public final int type;
    public final ByteBuffer buffer;

    public YuvByteBuffer(Image image, ByteBuffer dst) {
        int w = image.getWidth();
        int h = image.getHeight();
        int n = w * h;
        Image.Plane[] planes = image.getPlanes();
        type = planes[1].getPixelStride() == 1 ? ImageFormat.YUV_420_888 : ImageFormat.NV21;
        buffer = dst != null && dst.isDirect() && !dst.isReadOnly() && dst.capacity() >= n * 3 / 2
                ? dst : ByteBuffer.allocateDirect(n * 3 / 2);
        put(planes[0], w, h, 0, 1);
        if (type == ImageFormat.YUV_420_888) {
            put(planes[1], w / 2, h / 2, n, 1);
            put(planes[2], w / 2, h / 2, n + n / 4, 1);
        } else {
            put(planes[2], w / 2, h / 2, n, 2);
            put(planes[1], w / 2, h / 2, n + 1, 2);
        }
        buffer.rewind();
    }

    private void put(Image.Plane plane, int w, int h, int offset, int step) {
        ByteBuffer src = plane.getBuffer();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                buffer.put(offset + (y * w + x) * step, src.get(y * plane.getRowStride() + x * plane.getPixelStride()));
            }
        }
    }
}
