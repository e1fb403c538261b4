// Stand-in for datatransport's event-store factory.
package transport;

import javax.inject.Provider;

import store.DatabaseHelper;
import store.EventDatabase;

public final class EventStoreFactory implements Provider {
    private final Provider schemaManager;

    public EventStoreFactory(Provider schemaManager, int kind) {
        this.schemaManager = schemaManager;
    }

    @Override
    public Object get() {
        return new EventDatabase((DatabaseHelper) schemaManager.get());
    }
}
