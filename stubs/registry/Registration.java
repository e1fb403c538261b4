// Stand-in for a refresh request: publish value to the entries of keys (all when null).
package registry;

import java.util.Set;

public class Registration {
    public EntryRegistry registry;
    public Set<EntryKey> keys;
    public Object value;

    public void prepare() {
        registry.value = value;
    }
}
