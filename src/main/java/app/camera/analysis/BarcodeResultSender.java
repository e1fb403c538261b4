/*
 * Adapts the analyzer's four-argument barcode callback into one channel event. The event carries
 * the barcode list plus an image map of bytes, which may be null, and dimensions, and it is posted
 * to the main thread through the host's channel.
 */
package app.camera.analysis;

import app.bridge.FlutterAdapter;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeResultSender implements Function4 {
    public final ScanHost host;

    public BarcodeResultSender(ScanHost scanHost) {
        this.host = scanHost;
    }

    public final Object invoke(Object barcodes, Object bytes, Object width, Object height) {
        List barcodeList = (List) barcodes;
        byte[] byteData = (byte[]) bytes;
        Integer imgWidth = (Integer) width;
        Integer imgHeight = (Integer) height;

        Intrinsics.checkNotNullParameter(barcodeList, "barcodes");
        FlutterAdapter channelAdapter = this.host.channel;

        // Width and height are sent as doubles, so 640 becomes 640.0; a null dimension stays null,
        // and null bytes pass through unchanged.
        Map image = MapsKt.mapOf(
                new Pair("bytes", byteData),
                new Pair("width", imgWidth != null ? Double.valueOf(imgWidth.intValue()) : null),
                new Pair("height", imgHeight != null ? Double.valueOf(imgHeight.intValue()) : null)
        );

        channelAdapter.postOnMainThread(MapsKt.mapOf(
                new Pair("name", "barcode"),
                new Pair("data", barcodeList),
                new Pair("image", image)
        ));

        return Unit.INSTANCE;
    }
}
