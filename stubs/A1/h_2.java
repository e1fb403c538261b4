// Stand-in for datatransport's event-store factory.
package A1;

import javax.inject.Provider;

import store.DatabaseHelper;
import store.EventDatabase;

public final class h_2 implements Provider {
    private final Provider schemaManager;

    public h_2(Provider schemaManager, int kind) {
        this.schemaManager = schemaManager;
    }

    @Override
    public Object get() {
        return new EventDatabase((DatabaseHelper) schemaManager.get());
    }
}
