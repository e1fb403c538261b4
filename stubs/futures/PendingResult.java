// Stand-in for CallbackToFutureAdapter.Completer: keeps the first failure.
package futures;

public final class PendingResult {
    public Throwable failure;

    public boolean setFailure(Throwable error) {
        if (failure != null) {
            return false;
        }
        failure = error;
        return true;
    }
}
