// Stand-in for CallbackToFutureAdapter's Completer: sets the value of its future.
package future;

public class ResultSetter {
    public final AdapterFuture future = new AdapterFuture();

    public boolean complete(Object value) {
        return future.finish(value, null, false);
    }

    public boolean fail(Throwable error) {
        return future.finish(null, error, false);
    }
}
