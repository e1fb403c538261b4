package task;

// Stand-in for Play services' OnCompleteListener.
public interface CloseListener {
    void onClose(TaskHandle handle);
}
