// Stand-in for ML Kit's Wi-Fi barcode parcel.
package scan;

public class WifiParcel {
    public String ssid;
    public String password;
    public int encryptionType;
}
