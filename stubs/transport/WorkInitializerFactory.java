// Stand-in for datatransport's WorkInitializer factory.
package transport;

import app.bridge.TransportBundle;
import app.bridge.WorkScheduler;

import guard.Guard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import store.EventStore;

public final class WorkInitializerFactory implements Provider {
    private final Provider executor;
    private final Provider eventStore;
    private final Provider workScheduler;
    private final Provider guard;

    public WorkInitializerFactory(Provider executor, Provider eventStore, Provider workScheduler, Provider guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    @Override
    public Object get() {
        return new TransportBundle((Executor) executor.get(), (EventStore) eventStore.get(),
                (WorkScheduler) workScheduler.get(), (Guard) guard.get());
    }
}
