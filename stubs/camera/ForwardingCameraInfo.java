// Stand-in for CameraX's forwarding camera info, which wraps the camera's own info.
package camera;

public final class ForwardingCameraInfo implements CameraInfo {
    public final CameraInfo cameraInfo;

    public ForwardingCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public int getSensorRotationDegrees() {
        return cameraInfo.getSensorRotationDegrees();
    }
}
