// Stand-in for ML Kit's Barcode.GeoPoint.
package result;

public final class GeoPoint {
    public final double lat;
    public final double lng;

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
