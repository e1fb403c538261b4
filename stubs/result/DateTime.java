// Stand-in for ML Kit's Barcode.CalendarDateTime.
package result;

public final class DateTime {
    public final String rawValue;

    /**
     * The kind argument is ignored and only the raw value is kept; ML Kit's CalendarDateTime also
     * gives year through seconds.
     */
    public DateTime(String rawValue, int kind) {
        this.rawValue = rawValue;
    }
}
