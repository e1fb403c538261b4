// Stand-in for CallbackToFutureAdapter's future: done once its completer sets it.
package future;

import listenable.ObservableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class AdapterFuture implements ObservableFuture {
    public Object tag;
    public Object value;
    public Throwable error;
    public boolean done;
    public boolean cancelled;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(null, null, true);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    boolean finish(Object value, Throwable error, boolean cancelled) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
        }
        // A listener or executor that throws ends this loop and skips the clear; Guava-style
        // futures log such an error and go on to the rest.
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }
}
