// Stand-in for Kotlin's Intrinsics parameter checks.
package check;

public final class NullChecks {
    public static void requireParam(Object value, String name) {
        C3.h_2.e(value, name);
    }
}
