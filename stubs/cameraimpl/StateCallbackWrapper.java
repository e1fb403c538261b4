// Stand-in for Camera2 compat's executor wrapper of a device state callback.
package cameraimpl;

import android.hardware.camera2.CameraDevice;

public class StateCallbackWrapper {
    public final CameraDevice.StateCallback callback;

    public StateCallbackWrapper(CameraDevice.StateCallback callback) {
        this.callback = callback;
    }
}
