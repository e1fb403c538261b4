// Stand-in for ML Kit's phone barcode parcel.
package scan;

public class PhoneParcel {
    public String number;
    public int type;
}
