// Stand-in for ML Kit's geo-point barcode parcel.
package scan;

public class GeoPointParcel {
    public double lat;
    public double lng;
}
