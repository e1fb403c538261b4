// Stand-in for androidx's CallbackToFutureAdapter.Resolver.
package completer;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
