package X1;

// Stand-in for Kotlin's ResultKt: a resumed value is never a failure here, so there is nothing to throw.
public final class o6 {
    public static void b(Object result) {
    }
}
