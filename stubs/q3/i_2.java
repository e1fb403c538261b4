package q3;

// Stand-in for Kotlin's Unit: the one "no value" result.
public final class i_2 {
    public static final i_2 a = new i_2();
}
