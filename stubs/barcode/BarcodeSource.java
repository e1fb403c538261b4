// Stand-in for ML Kit's BarcodeSource.
package barcode;

import adapter.Carrier;

import android.graphics.Point;
import android.graphics.Rect;

import app.bridge.WifiDetails;

import result.DriverLicense;
import result.Email;
import result.GeoPoint;
import result.Phone;
import result.UrlBookmark;

import value.DataRecord;

public interface BarcodeSource {
    Rect getBoundingBox();

    DataRecord getCalendarEvent();

    DataRecord getContactInfo();

    Point[] getCornerPoints();

    String getDisplayValue();

    DriverLicense getDriverLicense();

    Email getEmail();

    int getFormat();

    GeoPoint getGeoPoint();

    Phone getPhone();

    byte[] getRawBytes();

    String getRawValue();

    Carrier getSms();

    UrlBookmark getUrl();

    int getValueType();

    WifiDetails getWifi();
}
