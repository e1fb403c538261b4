// Stand-in for CameraX's SynchronizedCaptureSession, its own state callback.
package camera2;

public class SessionListener {
    public boolean closed;

    public void dispatch(SessionListener session) {
        session.closed = true;
    }
}
