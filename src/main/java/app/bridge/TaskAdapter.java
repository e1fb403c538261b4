package app.bridge;

/** Nested adapter whose delegate holds the task-completion source a future success completes. */
public final class TaskAdapter {
    /**
     * Set to a TaskCompletion before a success arrives; that success marks its task done.
     */
    public Object delegate;
}
