package util;

// Stand-in for androidx Preconditions.checkState.
public final class Assertions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
