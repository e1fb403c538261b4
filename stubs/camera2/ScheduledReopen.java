// Stand-in for CameraX's scheduled camera reopen: whether it was cancelled, and the state callback that reopens.
package camera2;

public class ScheduledReopen {
    public boolean cancelled;
    public StateCallbackWrapper stateCallback;
}
