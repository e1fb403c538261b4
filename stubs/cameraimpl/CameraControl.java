// Stand-in for CameraX's camera control (torch part): records whether the torch is on.
package cameraimpl;

public class CameraControl {
    public boolean torchOn;

    public void enableTorch(int enabled) {
        torchOn = enabled != 0;
    }
}
