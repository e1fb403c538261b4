// Stand-in for CameraX's Camera2CameraImpl, a camera device's open state.
package camera2;

public class CameraController {
    public CameraState state;
    public boolean available;
    public int sessions;

    public void tryOpen(boolean fromScheduledReopen) {
        state = available ? CameraState.OPENING : CameraState.PENDING_OPEN;
    }

    public void tryForceOpen(boolean fromScheduledReopen) {
        state = CameraState.OPENING;
    }

    public void refresh() {
        sessions++;
    }
}
