// Stand-in for ML Kit's address barcode parcel.
package scan;

public class AddressParcel {
    public int type;
    public String[] lines;
}
