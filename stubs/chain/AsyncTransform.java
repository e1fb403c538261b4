// Stand-in for CameraX's AsyncFunction: one asynchronous step of a future chain.
package chain;

import listenable.ObservableFuture;

public interface AsyncTransform {
    ObservableFuture apply(Object input);
}
