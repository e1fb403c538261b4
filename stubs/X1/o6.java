// Stand-in for Kotlin's ResultKt: a resumed value is never a failure here, so there is nothing to throw.
package X1;

public final class o6 {
    public static void b(Object result) {
    }
}
