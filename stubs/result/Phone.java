// Stand-in for ML Kit's Barcode.Phone.
package result;

public final class Phone {
    public final String number;
    public final int type;

    public Phone(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
