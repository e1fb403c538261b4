package S2;

// Stand-in for the scanner's DetectionSpeed.
public enum c_2 {
    NO_DUPLICATES,
    NORMAL
}
