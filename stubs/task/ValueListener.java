// Stand-in for Play services' OnSuccessListener.
package task;

public interface ValueListener {
    void onValue(Object value);
}
