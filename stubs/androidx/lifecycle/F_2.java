// Stand-in for androidx ProcessLifecycleOwner: started (R) and resumed (S) activity counts.
package androidx.lifecycle;

public class F_2 {
    public int R;
    public int S;
    public boolean T;
    public boolean U;
    public final t_2 W = new t_2();
}
