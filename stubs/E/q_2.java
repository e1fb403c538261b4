// Stand-in for CameraX's NoOpCameraCaptureCallback.
package E;

public final class q_2 extends o {
}
