package registry;

// Stand-in for a registry entry, holding the state last published to it.
public class RegistryEntry {
    public Object value;
}
