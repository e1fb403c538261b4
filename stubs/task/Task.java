// Stand-in for Play services' Task, here always already complete with a result or an exception.
package task;

import java.util.concurrent.Executor;

public class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task addOnSuccessListener(Executor executor, ValueListener listener) {
        if (exception == null) {
            executor.execute(() -> listener.onValue(result));
        }
        return this;
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }
}
