package camera2;

import future.ResultSetter;

// Stand-in for camera2's RequestMonitor.RequestCompleteListener.
public class RequestWaiter {
    public ResultSetter completer;
}
