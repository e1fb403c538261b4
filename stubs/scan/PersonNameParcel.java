// Stand-in for ML Kit's person-name barcode parcel.
package scan;

public class PersonNameParcel {
    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;
}
