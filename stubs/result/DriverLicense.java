// Stand-in for ML Kit's Barcode.DriverLicense; it keeps the fields in order.
package result;

public final class DriverLicense {
    public final String[] fields;

    public DriverLicense(String... fields) {
        this.fields = fields;
    }
}
