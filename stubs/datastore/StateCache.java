// Stand-in for DataStore's in-memory cache of its state.
package datastore;

public final class StateCache {
    public Object state;

    public Object getCurrentState() {
        return state;
    }
}
