// Stand-in for ML Kit's Barcode: one detected code over its source, with its bounding box.
package barcode;

import android.graphics.Rect;

public final class Barcode {
    public final BarcodeSource source;
    public final Rect boundingBox;

    public Barcode(BarcodeSource source) {
        this.source = source;
        this.boundingBox = source.getBoundingBox();
    }
}
