// Stand-in for ML Kit's e-mail barcode parcel.
package scan;

public class EmailParcel {
    public int type;
    public String address;
    public String subject;
    public String body;
}
