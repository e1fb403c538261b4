// Stand-in for datatransport's WorkInitializer factory.
package i1;

import app.bridge.TransportBundle;
import app.bridge.WorkScheduler;

import guard.Guard;

import java.util.concurrent.Executor;

import store.EventStore;

public final class i_2 implements p3.a_2 {
    private final p3.a_2 executor;
    private final p3.a_2 eventStore;
    private final p3.a_2 workScheduler;
    private final p3.a_2 guard;

    public i_2(p3.a_2 executor, p3.a_2 eventStore, p3.a_2 workScheduler, p3.a_2 guard) {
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
