/*
 * Filters one frame's scan results and delivers the ones it keeps. The scanner's success listener
 * calls invoke with the detected barcode list. In NO_DUPLICATES mode, a frame whose distinct raw
 * values equal the analyzer's lastScanned list is dropped. After that, a barcode is kept only if
 * no scan window is set or the window contains its bounding box. Kept barcodes go to the
 * analyzer's barcodeCallback, either directly or after a background image conversion. The image
 * proxy is closed here, or by YuvToJpegConverter when the image is returned.
 */
package app.camera.analysis;

import android.graphics.Rect;
import android.media.Image;

import barcode.Barcode;

import camera.AnalysisImageProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import scan.BarcodeMaps;
import scan.DetectionSpeed;

public final class BarcodeFilterCallback implements Function1 {
    public final ImageAnalyzer analyzer;
    public final AnalysisImageProxy imageProxy;
    public final Image image;

    public BarcodeFilterCallback(ImageAnalyzer imageAnalyzer, AnalysisImageProxy imageProxy, Image image) {
        this.analyzer = imageAnalyzer;
        this.imageProxy = imageProxy;
        this.image = image;
    }

    @Override
    public final Object invoke(Object obj) {
        List barcodes = (List) obj;
        DetectionSpeed detectionSpeed = analyzer.detectionSpeed;
        if (detectionSpeed == DetectionSpeed.NO_DUPLICATES) {
            Intrinsics.checkNotNull(barcodes);
            ArrayList rawValues = new ArrayList<>();
            Iterator iterator = barcodes.iterator();
            while (iterator.hasNext()) {
                String rawValue = ((Barcode) iterator.next()).source.getRawValue();
                if (rawValue != null) {
                    rawValues.add(rawValue);
                }
            }
            // Barcodes without a raw value are left out, and distinct keeps the first occurrence
            // of each value in order, so [a, b, a] becomes [a, b] before the comparison.
            List distinctValues = CollectionsKt.distinct(rawValues);
            // Skip results identical to the previous scan.
            if (distinctValues.equals(analyzer.lastScanned)) {
                imageProxy.close();
                return Unit.INSTANCE;
            }
            // An empty result never replaces lastScanned, so a code, then frames with no codes,
            // then the same code again is still treated as a repeat and dropped.
            if (!distinctValues.isEmpty()) {
                analyzer.lastScanned = distinctValues;
            }
        }
        ArrayList barcodeMapList = new ArrayList<>();
        for (Barcode barcode : (List<Barcode>) barcodes) {
            List scanWindow = analyzer.scanWindow;
            // Without a scan window every barcode is kept.
            if (scanWindow == null) {
                Intrinsics.checkNotNull(barcode);
                barcodeMapList.add(BarcodeMaps.toMap(barcode));
                continue;
            }
            Intrinsics.checkNotNull(barcode);
            Rect boundingBox = barcode.boundingBox;
            boolean isInside = false;
            if (boundingBox != null) {
                // The scan window holds fractions of the image size.
                try {
                    int imageWidth = imageProxy.width;
                    int imageHeight = imageProxy.height;
                    float left = ((Number) scanWindow.get(0)).floatValue();
                    float width = imageWidth;
                    // roundToInt throws IllegalArgumentException for a NaN product; the catch then
                    // leaves isInside false and the barcode is dropped, as is one with no bounding
                    // box.
                    int scaledLeft = MathKt.roundToInt(left * width);
                    float top = ((Number) scanWindow.get(1)).floatValue();
                    float height = imageHeight;
                    int scaledTop = MathKt.roundToInt(top * height);
                    int scaledRight = MathKt.roundToInt(((Number) scanWindow.get(2)).floatValue() * width);
                    int scaledBottom = MathKt.roundToInt(((Number) scanWindow.get(3)).floatValue() * height);
                    // For a window of 0.25, 0.25, 0.75, 0.75 on a 640 by 480 image the rectangle
                    // is (160, 120, 480, 360), and a barcode counts only if its whole bounding box
                    // lies inside it.
                    isInside = new Rect(scaledLeft, scaledTop, scaledRight, scaledBottom).contains(boundingBox);
                } catch (IllegalArgumentException e) {
                }
            }
            if (isInside) {
                barcodeMapList.add(BarcodeMaps.toMap(barcode));
            }
        }
        if (barcodeMapList.isEmpty()) {
            imageProxy.close();
        } else {
            // Without an image, the callback gets null bytes and the raw image size. With
            // returnImage set, the proxy stays open here because the coroutine still reads the
            // image and closes the proxy itself.
            if (!analyzer.returnImage) {
                analyzer.barcodeCallback.invoke(barcodeMapList, null, image.getWidth(), image.getHeight());
                imageProxy.close();
            } else {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new YuvToJpegConverter(image, analyzer, barcodeMapList, imageProxy, null));
            }
        }
        return Unit.INSTANCE;
    }
}
