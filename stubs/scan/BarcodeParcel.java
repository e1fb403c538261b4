package scan;

import android.graphics.Point;

// Stand-in for ML Kit's parcel of one detected barcode.
public final class BarcodeParcel {
    public int format;
    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints;
    public int valueType;
}
