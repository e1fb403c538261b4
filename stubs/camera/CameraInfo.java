// Stand-in for CameraX's CameraInfo.
package camera;

public interface CameraInfo {
    int getSensorRotationDegrees();
}
