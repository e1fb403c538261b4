/*
 * Coroutine body that turns a YUV camera frame into PNG bytes and hands them, with the kept
 * barcodes, to the analyzer's barcodeCallback. invoke builds a fresh copy through create and runs
 * invokeSuspend. invokeSuspend converts the image to an ARGB bitmap with a RenderScript YUV-to-RGB
 * intrinsic and rotates it by the sensor rotation. It then compresses the bitmap, closes the image
 * proxy and releases the RenderScript objects. It never suspends, so the whole body runs at once
 * on the dispatcher it was launched on.
 */
package app.camera.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import camera.AnalysisImageProxy;
import camera.Camera;
import camera.CameraInfo;
import camera.ForwardingCameraInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import scan.YuvByteBuffer;
import scan.YuvToRgbConverter;

public final class YuvToJpegConverter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList barcodes;
    public final ImageAnalyzer analyzer;
    public final Image image;
    public final AnalysisImageProxy imageProxy;

    public YuvToJpegConverter(Image image, ImageAnalyzer imageAnalyzer, ArrayList barcodeList, AnalysisImageProxy imageProxy, Continuation continuation) {
        super(2, continuation);
        this.image = image;
        this.analyzer = imageAnalyzer;
        this.barcodes = barcodeList;
        this.imageProxy = imageProxy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((YuvToJpegConverter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured image, analyzer, barcodes and proxy into a new instance bound
        // to the given continuation; the scope argument is not used.
        return new YuvToJpegConverter(this.image, this.analyzer, this.barcodes, this.imageProxy, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = Bitmap.createBitmap(this.image.getWidth(), this.image.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Context applicationContext = this.analyzer.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        YuvToRgbConverter converter = new YuvToRgbConverter();
        RenderScript renderScript = RenderScript.create(applicationContext);
        converter.renderScript = renderScript;
        converter.script = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        converter.bytes = new byte[0];
        Image img = this.image;
        synchronized (converter) {
            try {
                YuvByteBuffer yuvBuffer = new YuvByteBuffer(img, converter.yuvBits);
                converter.yuvBits = yuvBuffer.buffer;

                // createAllocations runs only when needCreateAllocations returns true, and
                // inputAllocation and outputAllocation must be non-null by the copies below or
                // checkNotNull throws.
                boolean shouldCreate = converter.needCreateAllocations(img, yuvBuffer);
                if (shouldCreate) {
                    converter.createAllocations(img, yuvBuffer);
                }
                // ByteBuffer.get copies exactly bytes.length bytes and throws
                // BufferUnderflowException when fewer remain, which the catch turns into the
                // IllegalStateException.
                yuvBuffer.buffer.get(converter.bytes);
                Allocation allocation = converter.inputAllocation;
                Intrinsics.checkNotNull(allocation);
                // The frame bytes go into the input allocation, the intrinsic writes RGBA into the
                // output allocation, and that is copied into the ARGB_8888 bitmap sized to the
                // image.
                allocation.copyFrom(converter.bytes);
                converter.script.setInput(converter.inputAllocation);
                converter.script.forEach(converter.outputAllocation);
                Allocation allocation2 = converter.outputAllocation;
                Intrinsics.checkNotNull(allocation2);
                allocation2.copyTo(bitmap);
            } catch (Exception e) {
                // The proxy is closed and the context destroyed, which frees the script and
                // allocations made in it.
                this.imageProxy.close();
                converter.renderScript.destroy();
                throw new IllegalStateException("Failed to convert YUV to RGB", e);
            }
        }
        Camera camera = this.analyzer.camera;
        // 90 degrees is used when the analyzer has no camera or the camera reports no info;
        // otherwise the sensor rotation is read from the wrapped camera info.
        float rotationDegrees = 90.0f;
        if (camera != null) {
            CameraInfo cameraInfo = camera.getCameraInfo();
            if (cameraInfo != null) {
                rotationDegrees = ((ForwardingCameraInfo) cameraInfo).cameraInfo.getSensorRotationDegrees();
            }
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);

        // The rotated bitmap swaps dimensions for 90 or 270 degrees, so a 640 by 480 frame reaches
        // the callback as 480 by 640.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "createBitmap(...)");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] pngBytes = stream.toByteArray();
        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        this.analyzer.barcodeCallback.invoke(this.barcodes, pngBytes, width, height);
        rotatedBitmap.recycle();
        this.imageProxy.close();
        // Allocations are destroyed only if they exist, then the script and the RenderScript
        // context are released.
        Allocation allocation2 = converter.inputAllocation;
        if (allocation2 != null) {
            allocation2.destroy();
        }
        Allocation allocation3 = converter.outputAllocation;
        if (allocation3 != null) {
            allocation3.destroy();
        }
        converter.script.destroy();
        converter.renderScript.destroy();
        return Unit.INSTANCE;
    }
}
