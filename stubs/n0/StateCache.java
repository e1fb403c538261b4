package n0;

// Stand-in for DataStore's in-memory cache of its state.
public final class StateCache {
    public Object state;

    public Object t() {
        return state;
    }
}
