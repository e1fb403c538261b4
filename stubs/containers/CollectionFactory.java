// Stand-in for a no-argument constructor of empty collections.
package containers;

public interface CollectionFactory {
    Object construct();
}
