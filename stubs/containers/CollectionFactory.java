package containers;

// Stand-in for a no-argument constructor of empty collections.
public interface CollectionFactory {
    Object construct();
}
