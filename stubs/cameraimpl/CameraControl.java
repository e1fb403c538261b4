package cameraimpl;

// Stand-in for CameraX's camera control (torch part): records whether the torch is on.
public class CameraControl {
    public boolean torchOn;

    public void enableTorch(int enabled) {
        torchOn = enabled != 0;
    }
}
