// Stand-in for the scanner's YUV-to-RGB converter: its RenderScript, script, buffers and allocations.
package scan;

import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.nio.ByteBuffer;

public final class YuvToRgbConverter {
    public RenderScript renderScript;
    public ScriptIntrinsicYuvToRGB script;
    public ByteBuffer yuvBits;
    public byte[] bytes;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    /** Whether the input allocation is missing or does not fit the image's size and YUV type. */
    public boolean needCreateAllocations(Image image, YuvByteBuffer yuv) {
        if (inputAllocation == null) {
            return true;
        }
        Type type = inputAllocation.getType();
        return type.getX() != image.getWidth() || type.getY() != image.getHeight() || type.getYuv() != yuv.type;
    }

    public void createAllocations(Image image, YuvByteBuffer yuv) {
        RenderScript rs = renderScript;
        inputAllocation = Allocation.createTyped(rs, new Type.Builder(rs, Element.U8(rs)).setX(image.getWidth())
                .setY(image.getHeight()).setYuvFormat(yuv.type).create(), Allocation.USAGE_SCRIPT);
        bytes = new byte[yuv.buffer.capacity()];
        outputAllocation = Allocation.createTyped(rs, new Type.Builder(rs, Element.RGBA_8888(rs)).setX(image.getWidth())
                .setY(image.getHeight()).create(), Allocation.USAGE_SCRIPT);
    }
}
