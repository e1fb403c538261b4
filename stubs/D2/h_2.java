// Stand-in for ML Kit's Barcode: one detected code over its source, with its bounding box.
package D2;

import android.graphics.Rect;

import barcode.BarcodeSource;

public final class h_2 {
    public final BarcodeSource a;
    public final Rect b;

    public h_2(BarcodeSource a) {
        this.a = a;
        this.b = a.getBoundingBox();
    }
}
