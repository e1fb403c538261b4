// Stand-in for datatransport's backend-registry factory; its product is the list of the registry's collaborators.
package i1;

import java.util.Arrays;

import javax.inject.Provider;

public final class c_2 implements Provider {
    private final Provider context;
    private final Provider creationContextFactory;

    public c_2(Provider context, Provider creationContextFactory, int kind) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }

    @Override
    public Object get() {
        return Arrays.asList(context.get(), creationContextFactory.get());
    }
}
