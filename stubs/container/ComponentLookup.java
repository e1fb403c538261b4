package container;

// Stand-in for Firebase's ComponentContainer.
public interface ComponentLookup {
}
