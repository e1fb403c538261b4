package app.bridge;

/** ML Kit's Wi-Fi barcode value; encryptionType is 1 open, 2 WPA, 3 WEP. */
public final class WifiDetails {
    public final String ssid;
    public final String password;
    /**
     * Kept as passed, with no check that it is 1, 2 or 3.
     */
    public final int encryptionType;

    public WifiDetails(String ssid, String password, int encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
    }
}
