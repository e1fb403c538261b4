// Stand-in for datatransport's DefaultScheduler factory; its product is the list of the scheduler's collaborators.
package E;

import java.util.Arrays;

import javax.inject.Provider;

public final class j_2 implements Provider {
    public Provider R;
    public Provider S;
    public Provider T;
    public Provider U;
    public Provider V;

    @Override
    public Object get() {
        return Arrays.asList(R.get(), S.get(), T.get(), U.get(), V.get());
    }
}
