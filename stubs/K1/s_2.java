// Stand-in for Play services' Preconditions.
package K1;

public final class s_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
