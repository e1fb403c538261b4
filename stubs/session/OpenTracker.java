package session;

import future.ResultSetter;

// Stand-in for the owner of a one-shot completer.
public class OpenTracker {
    public ResultSetter completer;
}
