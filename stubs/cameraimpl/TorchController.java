// Stand-in for CameraX's TorchControl: keeps the camera's torch state.
package cameraimpl;

import futures.PendingResult;

public class TorchController {
    public final boolean hasFlashUnit;
    public final CameraControl cameraControl = new CameraControl();
    public boolean active;
    public boolean torchEnabled;
    public PendingResult pendingResult;
    // 0 = OFF, 1 = ON
    public int torchState;

    public TorchController(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
    }

    public void setTorchState(int state) {
        torchState = state;
    }
}
