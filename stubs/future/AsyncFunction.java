// Stand-in for CameraX's AsyncFunction.
package future;

import listenable.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
