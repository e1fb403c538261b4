// Stand-in for the scanner's DetectionSpeed.
package scan;

public enum DetectionSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
