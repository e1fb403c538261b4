// Stand-in for datatransport's backend-registry factory; its product is the list of the registry's collaborators.
package transport;

import java.util.Arrays;

import javax.inject.Provider;

public final class BackendRegistryFactory implements Provider {
    private final Provider context;
    private final Provider creationContextFactory;

    public BackendRegistryFactory(Provider context, Provider creationContextFactory, int kind) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }

    @Override
    public Object get() {
        return Arrays.asList(context.get(), creationContextFactory.get());
    }
}
