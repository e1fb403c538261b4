// Stand-in for Kotlin's MathKt.
package H2;

public final class d_2 {
    public static int a(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
