// Stand-in for kotlinx.coroutines' Dispatchers: a is Dispatchers.Default.
package I3;

public final class H_2 {
    public static final P3.f_2 a = new P3.f_2();
}
