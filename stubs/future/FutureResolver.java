package future;

// Stand-in for CallbackToFutureAdapter's Resolver: gets the completer, returns a debug label.
public interface FutureResolver {
    Object onResult(ResultSetter completer);
}
