// Stand-in for Kotlin's Intrinsics null checks.
package checks;

public final class Nulls {
    public static void checkNotNullValue(Object value, String expression) {
        C3.h_2.d(value, expression);
    }
}
