package app.camera.analysis;

import E.D_2;
import E.e0_2;

import X1.o6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import r.Y_2;

import y.k0_2;

/**
 * Coroutine block that converts one YUV frame to a bitmap, rotates it and sends it with the
 * barcodes. It then closes the proxy and frees its conversion resources.
 */
public final class YuvToJpegConverter extends v3.h_2 implements B3.p_2 {
    public final ArrayList barcodes;
    public final ImageAnalyzer analyzer;
    public final Image image;
    public final k0_2 imageProxy;

    public YuvToJpegConverter(Image image, ImageAnalyzer imageAnalyzer, ArrayList barcodeList, k0_2 imageProxy, t3.c_2 continuation) {
        super(2, continuation);
        this.image = image;
        this.analyzer = imageAnalyzer;
        this.barcodes = barcodeList;
        this.imageProxy = imageProxy;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs it.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        return ((YuvToJpegConverter) l((I3.v_2) obj, (t3.c_2) obj2)).n(q3.i_2.a);
    }

    @Override
    public final t3.c_2 l(Object obj, t3.c_2 continuation) {
        return new YuvToJpegConverter(this.image, this.analyzer, this.barcodes, this.imageProxy, continuation);
    }

    @Override
    public final Object n(Object obj) {
        o6.b(obj);
        // ARGB_8888 matches the four-byte U8_4 output element, so the output allocation copies
        // straight into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(this.image.getWidth(), this.image.getHeight(), Bitmap.Config.ARGB_8888);
        C3.h_2.d(bitmap, "createBitmap(...)");
        Context applicationContext = this.analyzer.context.getApplicationContext();
        C3.h_2.d(applicationContext, "getApplicationContext(...)");
        Y_2 converter = new Y_2();
        // A RenderScript context is created and destroyed for every frame, so nothing is kept
        // between frames.
        RenderScript create = RenderScript.create(applicationContext);
        converter.R = create;
        converter.S = ScriptIntrinsicYuvToRGB.create(create, Element.U8_4(create));
        converter.U = new byte[0];
        Image img = this.image;
        synchronized (converter) {
            try {
                T2.a_2 yuvBuffer = new T2.a_2(img, (ByteBuffer) converter.T);
                // The buffer is stored back on the converter for the calls below.
                converter.T = yuvBuffer.T;

                boolean shouldCreate = converter.l(img, yuvBuffer);
                if (shouldCreate) {
                    converter.d(img, yuvBuffer);
                }
                yuvBuffer.T.get((byte[]) converter.U);
                Allocation allocation = (Allocation) converter.V;
                C3.h_2.b(allocation);
                allocation.copyFrom((byte[]) converter.U);
                ((ScriptIntrinsicYuvToRGB) converter.S).setInput((Allocation) converter.V);
                ((ScriptIntrinsicYuvToRGB) converter.S).forEach((Allocation) converter.W);
                Allocation allocation2 = (Allocation) converter.W;
                C3.h_2.b(allocation2);
                allocation2.copyTo(bitmap);
            } catch (Exception e) {
                // The proxy is closed and the context destroyed, which frees the script and
                // allocations made in it.
                this.imageProxy.close();
                ((RenderScript) converter.R).destroy();
                // Any conversion failure surfaces as IllegalStateException carrying the original
                // cause.
                throw new IllegalStateException("Failed to convert YUV to RGB", e);
            }
        }
        S.b_2 camera = this.analyzer.camera;
        // 90 degrees is used when the camera or its info is unavailable.
        float rotationDegrees = 90.0f;
        if (camera != null) {
            D_2 cameraInfo = camera.a();
            if (cameraInfo != null) {
                rotationDegrees = ((e0_2) cameraInfo).a.a();
            }
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);

        // At 90 or 270 degrees width and height swap, so 640x480 becomes 480x640. The callback
        // receives the rotated size.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        C3.h_2.d(rotatedBitmap, "createBitmap(...)");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] concatenatedBytes = stream.toByteArray();
        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        // The bytes are copied out before the bitmap is recycled, and the proxy is closed only
        // after the callback returns.
        this.analyzer.barcodeCallback.d(this.barcodes, concatenatedBytes, new Integer(width), new Integer(height));
        rotatedBitmap.recycle();
        this.imageProxy.close();
        // Allocations are destroyed before the script and the context that created them.
        Allocation allocation2 = (Allocation) converter.V;
        if (allocation2 != null) {
            allocation2.destroy();
        }
        Allocation allocation3 = (Allocation) converter.W;
        if (allocation3 != null) {
            allocation3.destroy();
        }
        ((ScriptIntrinsicYuvToRGB) converter.S).destroy();
        ((RenderScript) converter.R).destroy();
        return q3.i_2.a;
    }
}
