// Stand-in for ML Kit's calendar-event barcode parcel.
package scan;

public class CalendarEventParcel {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public DateTimeParcel start;
    public DateTimeParcel end;
}
