package X1;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.BarcodeSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for the scanner's barcode-to-map conversion for Dart.
public final class H4 {
    public static Map b(D2.h_2 barcode) {
        BarcodeSource source = barcode.a;
        List corners = new ArrayList();
        for (Point point : source.getCornerPoints()) {
            corners.add(r3.u_2.b(new q3.c_2("x", (double) point.x), new q3.c_2("y", (double) point.y)));
        }
        Rect box = barcode.b;
        return r3.u_2.b(
                new q3.c_2("rawValue", source.getRawValue()),
                new q3.c_2("displayValue", source.getDisplayValue()),
                new q3.c_2("format", source.getFormat()),
                new q3.c_2("type", source.getValueType()),
                new q3.c_2("corners", corners),
                new q3.c_2("size", box == null ? null : r3.u_2.b(new q3.c_2("width", (double) box.width()),
                        new q3.c_2("height", (double) box.height()))));
    }
}
