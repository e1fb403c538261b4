// Stand-in for ML Kit's URL barcode parcel.
package scan;

public class UrlParcel {
    public String title;
    public String url;
}
