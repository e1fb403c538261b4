package listenable;

import java.util.concurrent.Executor;

// Stand-in for Guava's ListenableFuture: runs each listener once the future is done.
public interface ObservableFuture {
    void addListener(Runnable listener, Executor executor);
}
