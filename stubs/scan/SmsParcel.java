// Stand-in for ML Kit's SMS barcode parcel.
package scan;

public class SmsParcel {
    public String message;
    public String phoneNumber;
}
