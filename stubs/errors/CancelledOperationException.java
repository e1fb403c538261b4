// Stand-in for androidx.core's OperationCanceledException.
package errors;

public class CancelledOperationException extends RuntimeException {
    public CancelledOperationException(String message) {
        super(message);
    }
}
