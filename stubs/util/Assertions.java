// Stand-in for androidx Preconditions.checkState.
package util;

public final class Assertions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
