// Stand-in for camera2's RequestMonitor.RequestCompleteListener.
package camera2;

import future.ResultSetter;

public class RequestWaiter {
    public ResultSetter completer;
}
