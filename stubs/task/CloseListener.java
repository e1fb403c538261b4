// Stand-in for Play services' OnCompleteListener.
package task;

public interface CloseListener {
    void onClose(Task handle);
}
