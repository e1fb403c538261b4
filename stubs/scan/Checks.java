// Stand-in for a Preconditions helper.
package scan;

public final class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        util.Assertions.check(message, condition);
    }
}
