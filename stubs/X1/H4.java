// Stand-in for the scanner's barcode-to-map conversion for Dart.
package X1;

import android.graphics.Point;
import android.graphics.Rect;

import adapter.Carrier;

import app.bridge.WifiDetails;

import barcode.BarcodeSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import result.Email;
import result.GeoPoint;
import result.Phone;
import result.UrlBookmark;

public final class H4 {
    public static Map b(D2.h_2 barcode) {
        BarcodeSource source = barcode.a;
        List corners = new ArrayList();
        for (Point point : source.getCornerPoints()) {
            corners.add(r3.u_2.b(new q3.c_2("x", (double) point.x), new q3.c_2("y", (double) point.y)));
        }
        Rect box = barcode.b;
        UrlBookmark url = source.getUrl();
        WifiDetails wifi = source.getWifi();
        Email email = source.getEmail();
        Phone phone = source.getPhone();
        Carrier sms = source.getSms();
        GeoPoint geo = source.getGeoPoint();
        return r3.u_2.b(
                new q3.c_2("url", url == null ? null : r3.u_2.b(new q3.c_2("title", url.title), new q3.c_2("url", url.url))),
                new q3.c_2("wifi", wifi == null ? null : r3.u_2.b(new q3.c_2("ssid", wifi.ssid),
                        new q3.c_2("password", wifi.password), new q3.c_2("encryptionType", wifi.encryptionType))),
                new q3.c_2("email", email == null ? null : r3.u_2.b(new q3.c_2("address", email.address),
                        new q3.c_2("subject", email.subject), new q3.c_2("body", email.body))),
                new q3.c_2("phone", phone == null ? null : r3.u_2.b(new q3.c_2("number", phone.number))),
                new q3.c_2("sms", sms == null ? null : r3.u_2.b(new q3.c_2("phoneNumber", sms.phoneNumber),
                        new q3.c_2("message", sms.message))),
                new q3.c_2("geoPoint", geo == null ? null : r3.u_2.b(new q3.c_2("latitude", geo.lat),
                        new q3.c_2("longitude", geo.lng))),
                new q3.c_2("rawValue", source.getRawValue()),
                new q3.c_2("displayValue", source.getDisplayValue()),
                new q3.c_2("format", source.getFormat()),
                new q3.c_2("type", source.getValueType()),
                new q3.c_2("corners", corners),
                new q3.c_2("size", box == null ? null : r3.u_2.b(new q3.c_2("width", (double) box.width()),
                        new q3.c_2("height", (double) box.height()))));
    }
}
