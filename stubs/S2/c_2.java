// Stand-in for the scanner's DetectionSpeed.
package S2;

public enum c_2 {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
