// Stand-in for Play services' Task, here always already complete with a result or an exception.
package c2;

import java.util.concurrent.Executor;

import task.ValueListener;

public final class k_2 {
    private final Object result;
    private final Exception exception;

    public k_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public k_2 b(Executor executor, ValueListener listener) {
        if (exception == null) {
            executor.execute(() -> listener.onValue(result));
        }
        return this;
    }

    public k_2 a(Executor executor, c_2 listener) {
        if (exception != null) {
            executor.execute(() -> listener.D(exception));
        }
        return this;
    }
}
