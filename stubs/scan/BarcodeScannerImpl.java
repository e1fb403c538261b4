// Stand-in for ML Kit's barcode scanner, decoding with ZXing.
package scan;

import android.graphics.Point;
import android.media.Image;

import app.bridge.FlutterAdapter;

import barcode.Barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import scan.AddressParcel;
import scan.BarcodeParcel;
import scan.CalendarEventParcel;
import scan.ContactParcel;
import scan.DateTimeParcel;
import scan.EmailParcel;
import scan.GeoPointParcel;
import scan.PersonNameParcel;
import scan.PhoneParcel;
import scan.SmsParcel;
import scan.UrlParcel;
import scan.WifiParcel;

import task.Task;

public final class BarcodeScannerImpl implements BarcodeScanner {
    // The format at index i is reported as 1 << i, the value type at index i as i + 1 (0: unknown).
    private static final List<String> FORMATS = List.of("CODE_128", "CODE_39", "CODE_93", "CODABAR", "DATA_MATRIX",
            "EAN_13", "EAN_8", "ITF", "QR_CODE", "UPC_A", "UPC_E", "PDF_417", "AZTEC");
    private static final List<String> TYPES = List.of("ADDRESSBOOK", "EMAIL_ADDRESS", "ISBN", "TEL", "PRODUCT", "SMS",
            "TEXT", "URI", "WIFI", "GEO", "CALENDAR");

    /** Completes with one Barcode per code found, or fails with the decoding's exception. */
    @Override
    public Task process(InputImage input) {
        // Decoding runs on the calling thread before process returns, whereas ML Kit detects in
        // the background.
        List barcodes = new ArrayList();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source(input))))) {
                BarcodeParcel parcel = new BarcodeParcel();
                parcel.rawValue = result.getText();
                parcel.rawBytes = result.getRawBytes();
                ParsedResult parsed = ResultParser.parseResult(result);
                parcel.displayValue = parsed.getDisplayResult();
                // VIN and any other ZXing type missing from TYPES give 0. The driver-licence type
                // is never reported, because this stub never fills driverLicense, while ML Kit
                // does for licence codes.
                parcel.valueType = TYPES.indexOf(parsed.getType().name()) + 1;
                fill(parcel, parsed);
                int format = FORMATS.indexOf(result.getBarcodeFormat().name());
                parcel.format = format < 0 ? -1 : 1 << format;
                // ZXing's result points are not ML Kit's four corner points. For a QR code they
                // are its finder-pattern centres, so both their count and their positions differ.
                ResultPoint[] points = result.getResultPoints();
                parcel.cornerPoints = new Point[points.length];
                for (int i = 0; i < points.length; i++) {
                    parcel.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
                }
                barcodes.add(new Barcode(new FlutterAdapter(parcel, 0)));
            }
        } catch (ReaderException e) {
            // No code found.
        } catch (RuntimeException e) {
            return new Task(null, e);
        }
        return new Task(barcodes, null);
    }

    /** Fills the parcel's typed value from ZXing's parse of the code's text. */
    private static void fill(BarcodeParcel parcel, ParsedResult parsed) {
        if (parsed instanceof URIParsedResult) {
            parcel.url = new UrlParcel();
            parcel.url.title = ((URIParsedResult) parsed).getTitle();
            parcel.url.url = ((URIParsedResult) parsed).getURI();
        } else if (parsed instanceof EmailAddressParsedResult) {
            EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
            parcel.email = new EmailParcel();
            parcel.email.address = first(email.getTos());
            parcel.email.subject = email.getSubject();
            parcel.email.body = email.getBody();
        } else if (parsed instanceof TelParsedResult) {
            parcel.phone = phone(((TelParsedResult) parsed).getNumber());
        } else if (parsed instanceof SMSParsedResult) {
            parcel.sms = new SmsParcel();
            parcel.sms.phoneNumber = first(((SMSParsedResult) parsed).getNumbers());
            parcel.sms.message = ((SMSParsedResult) parsed).getBody();
        } else if (parsed instanceof WifiParsedResult) {
            WifiParsedResult wifi = (WifiParsedResult) parsed;
            parcel.wifi = new WifiParcel();
            parcel.wifi.ssid = wifi.getSsid();
            parcel.wifi.password = wifi.getPassword();
            // 1: open, 2: WPA, 3: WEP.
            parcel.wifi.encryptionType = "WEP".equals(wifi.getNetworkEncryption()) ? 3
                    : wifi.getNetworkEncryption().startsWith("WPA") ? 2 : 1;
        } else if (parsed instanceof GeoParsedResult) {
            parcel.geoPoint = new GeoPointParcel();
            parcel.geoPoint.lat = ((GeoParsedResult) parsed).getLatitude();
            parcel.geoPoint.lng = ((GeoParsedResult) parsed).getLongitude();
        } else if (parsed instanceof CalendarParsedResult) {
            CalendarParsedResult event = (CalendarParsedResult) parsed;
            parcel.calendarEvent = new CalendarEventParcel();
            parcel.calendarEvent.summary = event.getSummary();
            parcel.calendarEvent.description = event.getDescription();
            parcel.calendarEvent.location = event.getLocation();
            parcel.calendarEvent.organizer = event.getOrganizer();
            // The raw value is rebuilt from the parsed timestamp rather than kept as the code's
            // own text, as ML Kit's CalendarDateTime does. The status is never filled.
            parcel.calendarEvent.start = dateTime(event.getStartTimestamp(), event.isStartAllDay());
            parcel.calendarEvent.end = dateTime(event.getEndTimestamp(), event.isEndAllDay());
        } else if (parsed instanceof AddressBookParsedResult) {
            AddressBookParsedResult contact = (AddressBookParsedResult) parsed;
            parcel.contactInfo = new ContactParcel();
            // Only the formatted name is set, while ML Kit also splits out first, last and the
            // other name parts. Phone and e-mail types stay 0 (unknown).
            parcel.contactInfo.name = new PersonNameParcel();
            parcel.contactInfo.name.formattedName = first(contact.getNames());
            parcel.contactInfo.organization = contact.getOrg();
            parcel.contactInfo.title = contact.getTitle();
            parcel.contactInfo.urls = contact.getURLs();
            String[] numbers = orEmpty(contact.getPhoneNumbers());
            parcel.contactInfo.phones = new PhoneParcel[numbers.length];
            for (int i = 0; i < numbers.length; i++) {
                parcel.contactInfo.phones[i] = phone(numbers[i]);
            }
            String[] emails = orEmpty(contact.getEmails());
            parcel.contactInfo.emails = new EmailParcel[emails.length];
            for (int i = 0; i < emails.length; i++) {
                parcel.contactInfo.emails[i] = new EmailParcel();
                parcel.contactInfo.emails[i].address = emails[i];
            }
            String[] addresses = orEmpty(contact.getAddresses());
            parcel.contactInfo.addresses = new AddressParcel[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                parcel.contactInfo.addresses[i] = new AddressParcel();
                parcel.contactInfo.addresses[i].lines = addresses[i].split("\n");
            }
        }
    }

    /** The time as an iCalendar value in UTC (ZXing reads all-day dates as UTC midnight); null when unset. */
    private static DateTimeParcel dateTime(long timestamp, boolean allDay) {
        if (timestamp == -1) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(allDay ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateTimeParcel parcel = new DateTimeParcel();
        parcel.rawValue = format.format(new Date(timestamp));
        return parcel;
    }

    private static PhoneParcel phone(String number) {
        PhoneParcel phone = new PhoneParcel();
        phone.number = number;
        return phone;
    }

    private static String[] orEmpty(String[] values) {
        return values == null ? new String[0] : values;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    /**
     * input.rotation is never used here, while ML Kit rotates the image by it before detecting.
     */
    private static LuminanceSource source(InputImage input) {
        if (input.bitmap != null) {
            int[] pixels = new int[input.width * input.height];
            input.bitmap.getPixels(pixels, 0, input.width, 0, 0, input.width, input.height);
            return new RGBLuminanceSource(input.width, input.height, pixels);
        }
        Image.Plane plane = input.image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int stride = plane.getRowStride();
        return new PlanarYUVLuminanceSource(data, stride, (data.length + stride - 1) / stride, 0, 0,
                input.width, input.height, false);
    }
}
