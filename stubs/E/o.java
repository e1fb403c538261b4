// Stand-in for CameraX's CameraCaptureCallback.
package E;

public abstract class o {
}
