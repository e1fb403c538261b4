package app.bridge;

import guard.Guard;

import store.EventStore;

import java.util.concurrent.Executor;

/**
 * Holds the collaborators that FlutterAdapter.execute reads and schedules with; every field is
 * fixed at construction.
 */
public final class TransportBundle {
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
}
