// Stand-in for datatransport's CreationContextFactory factory; backends are created over the context.
package transport;

import javax.inject.Provider;

public final class CreationContextFactoryFactory implements Provider {
    private final Provider context;

    public CreationContextFactoryFactory(Provider context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.get();
    }
}
