// Stand-in for ML Kit's barcode parcel.
package scan;

import android.graphics.Point;

public class BarcodeParcel {
    public int format;
    public String rawValue;
    public String displayValue;
    public byte[] rawBytes;
    public Point[] cornerPoints;
    public int valueType;
    public EmailParcel email;
    public PhoneParcel phone;
    public SmsParcel sms;
    public WifiParcel wifi;
    public UrlParcel url;
    public GeoPointParcel geoPoint;
    public CalendarEventParcel calendarEvent;
    public ContactParcel contactInfo;
    public DriverLicenseParcel driverLicense;
}
