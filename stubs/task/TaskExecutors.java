// Stand-in for Play services' TaskExecutors.
package task;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
