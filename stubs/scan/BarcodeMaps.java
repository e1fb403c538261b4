// Stand-in for the scanner's barcode-to-map conversion for Dart.
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import adapter.Carrier;

import app.bridge.WifiDetails;

import barcode.Barcode;
import barcode.BarcodeSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import result.Address;
import result.DateTime;
import result.DriverLicense;
import result.Email;
import result.GeoPoint;
import result.Phone;
import result.UrlBookmark;

import value.DataRecord;

public final class BarcodeMaps {
    public static Map toMap(Barcode barcode) {
        BarcodeSource source = barcode.source;
        List corners = new ArrayList();
        for (Point point : source.getCornerPoints()) {
            corners.add(MapsKt.mapOf(new Pair("x", (double) point.x), new Pair("y", (double) point.y)));
        }
        Rect box = barcode.boundingBox;
        UrlBookmark url = source.getUrl();
        WifiDetails wifi = source.getWifi();
        Email email = source.getEmail();
        Phone phone = source.getPhone();
        Carrier sms = source.getSms();
        GeoPoint geo = source.getGeoPoint();
        DriverLicense license = source.getDriverLicense();
        return MapsKt.mapOf(
                new Pair("url", url == null ? null : MapsKt.mapOf(new Pair("title", url.title), new Pair("url", url.url))),
                new Pair("wifi", wifi == null ? null : MapsKt.mapOf(new Pair("ssid", wifi.ssid),
                        new Pair("password", wifi.password), new Pair("encryptionType", wifi.encryptionType))),
                new Pair("email", email == null ? null : MapsKt.mapOf(new Pair("address", email.address),
                        new Pair("subject", email.subject), new Pair("body", email.body))),
                new Pair("phone", phone == null ? null : MapsKt.mapOf(new Pair("number", phone.number))),
                new Pair("sms", sms == null ? null : MapsKt.mapOf(new Pair("phoneNumber", sms.phoneNumber),
                        new Pair("message", sms.message))),
                new Pair("geoPoint", geo == null ? null : MapsKt.mapOf(new Pair("latitude", geo.lat),
                        new Pair("longitude", geo.lng))),
                new Pair("contactInfo", contact(source.getContactInfo())),
                new Pair("calendarEvent", event(source.getCalendarEvent())),
                new Pair("driverLicense", license == null ? null : record(license.fields, "documentType", "firstName",
                        "middleName", "lastName", "gender", "addressStreet", "addressCity", "addressState", "addressZip",
                        "licenseNumber", "issueDate", "expiryDate", "birthDate", "issuingCountry")),
                new Pair("rawValue", source.getRawValue()),
                new Pair("rawBytes", source.getRawBytes()),
                new Pair("displayValue", source.getDisplayValue()),
                new Pair("format", source.getFormat()),
                new Pair("type", source.getValueType()),
                new Pair("corners", corners),
                new Pair("size", box == null ? null : MapsKt.mapOf(new Pair("width", (double) box.width()),
                        new Pair("height", (double) box.height()))));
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
            phones.add(MapsKt.mapOf(new Pair("number", phone.number), new Pair("type", phone.type)));
        }
        List emails = new ArrayList();
        for (Email email : (List<Email>) values[4]) {
            emails.add(MapsKt.mapOf(new Pair("type", email.type), new Pair("address", email.address),
                    new Pair("subject", email.subject), new Pair("body", email.body)));
        }
        List addresses = new ArrayList();
        for (Address address : (List<Address>) values[6]) {
            addresses.add(MapsKt.mapOf(new Pair("type", address.type),
                    new Pair("lines", address.lines == null ? null : Arrays.asList(address.lines))));
        }
        return MapsKt.mapOf(
                new Pair("name", name == null ? null : record(name.values, "formattedName", "pronunciation", "prefix",
                        "first", "middle", "last", "suffix")),
                new Pair("organization", values[1]),
                new Pair("title", values[2]),
                new Pair("phones", phones),
                new Pair("emails", emails),
                new Pair("urls", values[5]),
                new Pair("addresses", addresses));
    }

    /** CalendarEvent's values (summary, description, location, organizer, status, start, end); a date as its raw value. */
    private static Map event(DataRecord event) {
        if (event == null) {
            return null;
        }
        Object[] values = event.values;
        DateTime start = (DateTime) values[5];
        DateTime end = (DateTime) values[6];
        return MapsKt.mapOf(
                new Pair("summary", values[0]),
                new Pair("description", values[1]),
                new Pair("location", values[2]),
                new Pair("organizer", values[3]),
                new Pair("status", values[4]),
                new Pair("start", start == null ? null : start.rawValue),
                new Pair("end", end == null ? null : end.rawValue));
    }

    /** A record's values in order, each under the name of the parcel field it comes from. */
    private static Map record(Object[] values, String... names) {
        Pair[] pairs = new Pair[names.length];
        for (int i = 0; i < names.length; i++) {
            pairs[i] = new Pair(names[i], values[i]);
        }
        return MapsKt.mapOf(pairs);
    }
}
