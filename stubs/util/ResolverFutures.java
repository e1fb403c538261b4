// Stand-in for CallbackToFutureAdapter.getFuture.
package util;

import future.AdapterFuture;
import future.FutureResolver;
import future.ResultSetter;

public final class ResolverFutures {
    public static AdapterFuture create(FutureResolver resolver) {
        ResultSetter completer = new ResultSetter();
        // Throws propagate; androidx fails the future.
        completer.future.tag = resolver.onResult(completer);
        return completer.future;
    }
}
