// Stand-in for DataStore's in-memory cache of its state.
package n0;

public final class StateCache {
    public Object state;

    public Object t() {
        return state;
    }
}
