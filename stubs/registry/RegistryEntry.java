// Stand-in for a registry entry, holding the state last published to it.
package registry;

public class RegistryEntry {
    public Object value;
}
