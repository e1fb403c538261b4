// Stand-in for an R8-merged holder: the scanner's YUV-to-RGB converter (its RenderScript, script, buffers and
// allocations), and datatransport's Uploader factory, whose product is the list of the uploader's collaborators.
package r;

import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import javax.inject.Provider;

public final class Y_2 implements Provider {
    public Object R;
    public Object S;
    public Object T;
    public Object U;
    public Object V;
    public Object W;
    private Provider[] providers;

    public Y_2() {
    }

    public Y_2(Provider context, Provider backendRegistry, Provider eventStore, Provider workScheduler, Provider executor, Provider guard) {
        providers = new Provider[] {context, backendRegistry, eventStore, workScheduler, executor, guard};
    }

    @Override
    public Object get() {
        Object[] values = new Object[providers.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = providers[i].get();
        }
        return values;
    }

    /** Whether the input allocation is missing or does not fit the image's size and YUV type. */
    public boolean l(Image image, T2.a_2 yuv) {
        if (!(V instanceof Allocation)) {
            return true;
        }
        Type type = ((Allocation) V).getType();
        return type.getX() != image.getWidth() || type.getY() != image.getHeight() || type.getYuv() != yuv.S;
    }

    public void d(Image image, T2.a_2 yuv) {
        RenderScript rs = (RenderScript) R;
        V = Allocation.createTyped(rs, new Type.Builder(rs, Element.U8(rs)).setX(image.getWidth())
                .setY(image.getHeight()).setYuvFormat(yuv.S).create(), Allocation.USAGE_SCRIPT);
        U = new byte[yuv.T.capacity()];
        W = Allocation.createTyped(rs, new Type.Builder(rs, Element.RGBA_8888(rs)).setX(image.getWidth())
                .setY(image.getHeight()).create(), Allocation.USAGE_SCRIPT);
    }
}
