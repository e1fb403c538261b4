// Stand-in for CameraX's Futures.immediateFuture: futures already done.
package chain;

import listenable.ObservableFuture;

public final class DoneFutures {
    public static final ObservableFuture EMPTY = (listener, executor) -> executor.execute(listener);
}
