// Stand-in for datatransport's Uploader factory; its product is the list of the uploader's collaborators.
package transport;

import javax.inject.Provider;

public final class UploaderFactory implements Provider {
    private final Provider[] providers;

    public UploaderFactory(Provider context, Provider backendRegistry, Provider eventStore, Provider workScheduler, Provider executor, Provider guard) {
        providers = new Provider[] {context, backendRegistry, eventStore, workScheduler, executor, guard};
    }

    @Override
    public Object get() {
        Object[] values = new Object[providers.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = providers[i].get();
        }
        return values;
    }
}
