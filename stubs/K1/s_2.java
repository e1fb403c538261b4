package K1;

// Stand-in for Play services' Preconditions.
public final class s_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
