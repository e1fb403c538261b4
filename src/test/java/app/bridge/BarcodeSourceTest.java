package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.BarcodeSource;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import result.DateTime;

import scan.BarcodeParcel;
import scan.CalendarEventParcel;
import scan.ContactParcel;
import scan.DateTimeParcel;
import scan.DriverLicenseParcel;
import scan.EmailParcel;
import scan.GeoPointParcel;
import scan.PersonNameParcel;
import scan.PhoneParcel;
import scan.SmsParcel;
import scan.UrlParcel;
import scan.WifiParcel;

import value.DataRecord;

@RunWith(RobolectricTestRunner.class)
public class BarcodeSourceTest {
    @Test
    public void answersEveryGetterFromTheParcelAndNullWhereItHasNone() throws Exception {
        BarcodeParcel p = new BarcodeParcel();
        p.cornerPoints = new Point[] {new Point(2, 5), new Point(8, 1), new Point(4, 9)};
        p.format = 256;
        p.valueType = 8;
        p.rawValue = "raw";
        p.displayValue = "shown";
        p.rawBytes = new byte[] {1};
        p.sms = new SmsParcel();
        p.sms.phoneNumber = "555";
        p.wifi = new WifiParcel();
        p.wifi.ssid = "home";
        p.wifi.encryptionType = 2;
        p.url = new UrlParcel();
        p.url.url = "https://a.example";
        p.phone = new PhoneParcel();
        p.phone.type = 4;
        p.email = new EmailParcel();
        p.email.address = "a@b.c";
        p.geoPoint = new GeoPointParcel();
        p.geoPoint.lng = 1.5;
        p.driverLicense = new DriverLicenseParcel();
        p.driverLicense.licenseNumber = "D1";
        p.calendarEvent = new CalendarEventParcel();
        p.calendarEvent.summary = "Meet";
        p.calendarEvent.end = new DateTimeParcel();
        p.calendarEvent.end.rawValue = "20250102T090000Z";
        ContactParcel c = p.contactInfo = new ContactParcel();
        c.name = new PersonNameParcel();
        c.name.first = "Ann";
        c.phones = new PhoneParcel[] {p.phone, null};
        c.urls = new String[] {"u"};
        FlutterAdapter b = new FlutterAdapter(p, 0);

        assertEquals(new Rect(2, 1, 8, 9), b.getBoundingBox());
        assertSame(p.cornerPoints, b.getCornerPoints());
        assertEquals("555", b.getSms().phoneNumber);
        assertEquals("home", b.getWifi().ssid);
        assertEquals(2, b.getWifi().encryptionType);
        assertEquals("https://a.example", b.getUrl().url);
        assertEquals(4, b.getPhone().type);
        assertEquals("a@b.c", b.getEmail().address);
        assertEquals(1.5, b.getGeoPoint().lng, 0);
        assertEquals("D1", b.getDriverLicense().fields[9]);
        Object[] event = b.getCalendarEvent().values;
        assertEquals("Meet", event[0]);
        assertNull(event[5]);
        assertEquals("20250102T090000Z", ((DateTime) event[6]).rawValue);
        Object[] contact = b.getContactInfo().values;
        assertEquals("Ann", ((DataRecord) contact[0]).values[3]);
        assertEquals(1, ((List) contact[3]).size());
        assertEquals(List.of(), contact[4]);
        assertEquals(List.of("u"), contact[5]);
        assertEquals("raw", b.getRawValue());
        assertEquals("shown", b.getDisplayValue());
        assertSame(p.rawBytes, b.getRawBytes());
        assertEquals(256, b.getFormat());
        assertEquals(8, b.getValueType());

        FlutterAdapter none = new FlutterAdapter(new BarcodeParcel(), 0);
        for (Method getter : BarcodeSource.class.getMethods()) {
            if (!getter.getReturnType().isPrimitive()) {
                assertNull(getter.getName(), getter.invoke(none));
            }
        }
    }
}
