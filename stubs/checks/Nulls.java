// Stand-in for Kotlin's Intrinsics null checks.
package checks;

public final class Nulls {
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
