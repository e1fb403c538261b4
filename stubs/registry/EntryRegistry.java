// Stand-in for a registry that publishes its state to its entries.
package registry;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    public final Object lock = new Object();
    public final Map<EntryKey, RegistryEntry> entries = new HashMap<>();
    public Object value;

    public void refresh(RegistryEntry entry) {
        entry.value = value;
    }
}
