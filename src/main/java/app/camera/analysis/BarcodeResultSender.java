package app.camera.analysis;

import app.bridge.FlutterAdapter;

import java.util.List;
import java.util.Map;

public final class BarcodeResultSender implements B3.r_2 {
    public final ScanHost host;

    public BarcodeResultSender(ScanHost scanHost) {
        this.host = scanHost;
    }

    /**
     * bytes is null when the image is not returned, yet width and height still arrive. Width and
     * height are sent as Double, so 480 becomes 480.0, and null stays null.
     */
    public final Object d(Object barcodes, Object bytes, Object width, Object height) {
        List barcodeList = (List) barcodes;
        byte[] byteData = (byte[]) bytes;
        Integer imgWidth = (Integer) width;
        Integer imgHeight = (Integer) height;

        C3.h_2.e(barcodeList, "barcodes");
        FlutterAdapter channelAdapter = (FlutterAdapter) this.host.channel;

        Map image = r3.u_2.b(
                new q3.c_2("bytes", byteData),
                new q3.c_2("width", imgWidth != null ? Double.valueOf(imgWidth.intValue()) : null),
                new q3.c_2("height", imgHeight != null ? Double.valueOf(imgHeight.intValue()) : null)
        );

        channelAdapter.postOnMainThread(r3.u_2.b(
                new q3.c_2("name", "barcode"),
                new q3.c_2("data", barcodeList),
                new q3.c_2("image", image)
        ));

        return q3.i_2.a;
    }
}
