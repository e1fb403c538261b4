// Stand-in for Guava's ListenableFuture: runs each listener once the future is done.
package listenable;

import java.util.concurrent.Executor;

public interface ObservableFuture {
    void addListener(Runnable listener, Executor executor);
}
