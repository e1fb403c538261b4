// Stand-in for CameraX's Futures.
package future;

import java.util.concurrent.CompletableFuture;

import listenable.ListenableFuture;

public final class Futures {
    public static ListenableFuture immediate(Object value) {
        Immediate future = new Immediate();
        future.complete(value);
        return future;
    }

    private static final class Immediate extends CompletableFuture<Object> implements ListenableFuture<Object> {
    }
}
