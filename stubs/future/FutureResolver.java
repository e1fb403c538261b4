// Stand-in for CallbackToFutureAdapter's Resolver: gets the completer, returns a debug label.
package future;

public interface FutureResolver {
    Object onResult(ResultSetter completer);
}
