// Stand-in for Firebase's ComponentContainer.
package container;

public interface ComponentLookup {
}
