// Stand-in for ML Kit's date-time barcode parcel.
package scan;

public class DateTimeParcel {
    public String rawValue;
}
