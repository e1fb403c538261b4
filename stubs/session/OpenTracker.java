// Stand-in for the owner of a one-shot completer.
package session;

import future.ResultSetter;

public class OpenTracker {
    public ResultSetter completer;
}
