// Stand-in for Guava's ListenableFuture.
package listenable;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
}
