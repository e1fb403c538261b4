// Stand-in for datatransport's event-store factory.
package A1;

import store.DatabaseHelper;
import store.EventDatabase;

public final class h_2 implements p3.a_2 {
    private final p3.a_2 schemaManager;

    public h_2(p3.a_2 schemaManager, int kind) {
        this.schemaManager = schemaManager;
    }

    @Override
    public Object get() {
        return new EventDatabase((DatabaseHelper) schemaManager.get());
    }
}
