// Stand-in for datatransport's DefaultScheduler factory; its product is the list of the scheduler's collaborators.
package transport;

import java.util.Arrays;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Provider {
    public Provider executor;
    public Provider backendRegistry;
    public Provider workScheduler;
    public Provider eventStore;
    public Provider guard;

    @Override
    public Object get() {
        return Arrays.asList(executor.get(), backendRegistry.get(), workScheduler.get(), eventStore.get(), guard.get());
    }
}
