// Stand-in for a Play services task.
package call;

public final class PendingTask {
    public boolean done;

    public void complete() {
        if (done) {
            throw new IllegalStateException("Task is already complete");
        }
        done = true;
    }
}
