// Stand-in for CameraX's Camera2CameraImpl.StateCallback, which owns the reopen policy.
package camera2;

public class StateCallbackWrapper {
    public CameraController camera;
    public boolean activeResume;
    public int lastError;

    public boolean isForced() {
        return activeResume && (lastError == 1 || lastError == 2);
    }
}
