// Stand-in for ML Kit's Barcode.Address.
package result;

public final class Address {
    public final int type;
    public final String[] lines;

    public Address(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
