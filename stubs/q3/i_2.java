// Stand-in for Kotlin's Unit: the one "no value" result.
package q3;

public final class i_2 {
    public static final i_2 a = new i_2();
}
