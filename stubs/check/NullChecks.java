// Stand-in for Kotlin's Intrinsics parameter checks.
package check;

public final class NullChecks {
    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
