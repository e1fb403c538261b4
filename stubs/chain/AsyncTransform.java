package chain;

import listenable.ObservableFuture;

// Stand-in for CameraX's AsyncFunction: one asynchronous step of a future chain.
public interface AsyncTransform {
    ObservableFuture apply(Object input);
}
