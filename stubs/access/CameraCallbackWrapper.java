// Stand-in for CameraX's CameraManagerCompat availability callback wrapper.
package access;

import android.hardware.camera2.CameraManager;

public class CameraCallbackWrapper {
    public CameraManager.AvailabilityCallback callback;
}
