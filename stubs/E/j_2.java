// Stand-in for datatransport's DefaultScheduler factory; its product is the list of the scheduler's collaborators.
package E;

import java.util.Arrays;

public final class j_2 implements p3.a_2 {
    public p3.a_2 R;
    public p3.a_2 S;
    public p3.a_2 T;
    public p3.a_2 U;
    public p3.a_2 V;

    @Override
    public Object get() {
        return Arrays.asList(R.get(), S.get(), T.get(), U.get(), V.get());
    }
}
