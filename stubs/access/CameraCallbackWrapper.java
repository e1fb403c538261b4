package access;

import android.hardware.camera2.CameraManager;

// Stand-in for CameraX's CameraManagerCompat availability callback wrapper.
public class CameraCallbackWrapper {
    public CameraManager.AvailabilityCallback callback;
}
