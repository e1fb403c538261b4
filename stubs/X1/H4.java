// Stand-in for the scanner's barcode-to-map conversion for Dart.
package X1;

import android.graphics.Point;
import android.graphics.Rect;

import adapter.Carrier;

import app.bridge.WifiDetails;

import barcode.BarcodeSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import result.Address;
import result.DateTime;
import result.DriverLicense;
import result.Email;
import result.GeoPoint;
import result.Phone;
import result.UrlBookmark;

import value.DataRecord;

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
        DriverLicense license = source.getDriverLicense();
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
                new q3.c_2("contactInfo", contact(source.getContactInfo())),
                new q3.c_2("calendarEvent", event(source.getCalendarEvent())),
                new q3.c_2("driverLicense", license == null ? null : record(license.fields, "documentType", "firstName",
                        "middleName", "lastName", "gender", "addressStreet", "addressCity", "addressState", "addressZip",
                        "licenseNumber", "issueDate", "expiryDate", "birthDate", "issuingCountry")),
                new q3.c_2("rawValue", source.getRawValue()),
                new q3.c_2("rawBytes", source.getRawBytes()),
                new q3.c_2("displayValue", source.getDisplayValue()),
                new q3.c_2("format", source.getFormat()),
                new q3.c_2("type", source.getValueType()),
                new q3.c_2("corners", corners),
                new q3.c_2("size", box == null ? null : r3.u_2.b(new q3.c_2("width", (double) box.width()),
                        new q3.c_2("height", (double) box.height()))));
    }

    /** ContactInfo's values (name, organization, title, phones, emails, urls, addresses) under the parcel's names. */
    private static Map contact(DataRecord contact) {
        if (contact == null) {
            return null;
        }
        Object[] values = contact.values;
        DataRecord name = (DataRecord) values[0];
        List phones = new ArrayList();
        for (Phone phone : (List<Phone>) values[3]) {
            phones.add(r3.u_2.b(new q3.c_2("number", phone.number), new q3.c_2("type", phone.type)));
        }
        List emails = new ArrayList();
        for (Email email : (List<Email>) values[4]) {
            emails.add(r3.u_2.b(new q3.c_2("type", email.type), new q3.c_2("address", email.address),
                    new q3.c_2("subject", email.subject), new q3.c_2("body", email.body)));
        }
        List addresses = new ArrayList();
        for (Address address : (List<Address>) values[6]) {
            addresses.add(r3.u_2.b(new q3.c_2("type", address.type),
                    new q3.c_2("lines", address.lines == null ? null : Arrays.asList(address.lines))));
        }
        return r3.u_2.b(
                new q3.c_2("name", name == null ? null : record(name.values, "formattedName", "pronunciation", "prefix",
                        "first", "middle", "last", "suffix")),
                new q3.c_2("organization", values[1]),
                new q3.c_2("title", values[2]),
                new q3.c_2("phones", phones),
                new q3.c_2("emails", emails),
                new q3.c_2("urls", values[5]),
                new q3.c_2("addresses", addresses));
    }

    /** CalendarEvent's values (summary, description, location, organizer, status, start, end); a date as its raw value. */
    private static Map event(DataRecord event) {
        if (event == null) {
            return null;
        }
        Object[] values = event.values;
        DateTime start = (DateTime) values[5];
        DateTime end = (DateTime) values[6];
        return r3.u_2.b(
                new q3.c_2("summary", values[0]),
                new q3.c_2("description", values[1]),
                new q3.c_2("location", values[2]),
                new q3.c_2("organizer", values[3]),
                new q3.c_2("status", values[4]),
                new q3.c_2("start", start == null ? null : start.rawValue),
                new q3.c_2("end", end == null ? null : end.rawValue));
    }

    /** A record's values in order, each under the name of the parcel field it comes from. */
    private static Map record(Object[] values, String... names) {
        q3.c_2[] pairs = new q3.c_2[names.length];
        for (int i = 0; i < names.length; i++) {
            pairs[i] = new q3.c_2(names[i], values[i]);
        }
        return r3.u_2.b(pairs);
    }
}
