// Stand-in for ML Kit's R8-merged PersonName, ContactInfo and CalendarEvent; it keeps the values in order.
package value;

public final class DataRecord {
    public final Object[] values;

    public DataRecord(Object... values) {
        this.values = values;
    }
}
