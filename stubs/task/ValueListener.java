package task;

// Stand-in for Play services' OnSuccessListener.
public interface ValueListener {
    void onValue(Object value);
}
