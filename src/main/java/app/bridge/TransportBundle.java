/*
 * Holds the executor, event store, scheduler and guard for one transport pass. perform runs a
 * kind-0 FlutterAdapter inside the guard's critical section, and its execute reads this bundle's
 * eventStore and scheduler to schedule every context that still has events.
 */
package app.bridge;

import app.dispatch.DeferredAction;

import guard.Guard;

import store.EventStore;

import java.util.concurrent.Executor;

public final class TransportBundle implements DeferredAction {
    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final Guard callback;

    public TransportBundle(Executor executor, EventStore eventStore, WorkScheduler scheduler, Guard callback) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.callback = callback;
    }

    /** Schedules each context that has pending events, inside the guard's critical section. */
    @Override
    public void perform() {
        callback.runCriticalSection(new FlutterAdapter(this, 0));
    }
}
