package camera2;

// Stand-in for CameraX's SynchronizedCaptureSession, its own state callback.
public class SessionListener {
    public boolean closed;

    public void dispatch(SessionListener session) {
        session.closed = true;
    }
}
