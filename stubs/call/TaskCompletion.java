// Stand-in for Play services' TaskCompletionSource.
package call;

public class TaskCompletion {
    public final PendingTask task = new PendingTask();
}
