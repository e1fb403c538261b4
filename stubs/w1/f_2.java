// Stand-in for datatransport's CreationContextFactory factory; backends are created over the context.
package w1;

import javax.inject.Provider;

public final class f_2 implements Provider {
    private final Provider context;

    public f_2(Provider context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.get();
    }
}
