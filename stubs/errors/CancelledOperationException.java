package errors;

// Stand-in for androidx.core's OperationCanceledException.
public class CancelledOperationException extends RuntimeException {
    public CancelledOperationException(String message) {
        super(message);
    }
}
