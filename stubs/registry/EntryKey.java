// Stand-in for a registry key.
package registry;

public class EntryKey {
}
