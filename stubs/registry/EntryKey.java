package registry;

// Stand-in for a registry key.
public class EntryKey {
}
