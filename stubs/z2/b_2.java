// Stand-in for datatransport's scheduler-config factory; the config is its base delay in milliseconds.
package z2;

import javax.inject.Provider;

public final class b_2 implements Provider {
    public b_2(int kind) {
    }

    @Override
    public Object get() {
        return 30000L;
    }
}
