package chain;

import listenable.ObservableFuture;

// Stand-in for CameraX's Futures.immediateFuture: futures already done.
public final class DoneFutures {
    public static final ObservableFuture EMPTY = (listener, executor) -> executor.execute(listener);
}
