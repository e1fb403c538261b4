// Stand-in for a CameraX camera bound to a lifecycle: its info, and its torch state and zoom scale as LiveData.
package camera;

import androidx.lifecycle.MutableLiveData;

public final class Camera {
    public final MutableLiveData torchState = new MutableLiveData();
    public final MutableLiveData zoomScale = new MutableLiveData();
    private final CameraInfo info;

    public Camera(CameraInfo info) {
        this.info = info;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
