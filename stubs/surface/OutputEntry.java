package surface;

// Stand-in for CameraX's SurfaceEdge.
public class OutputEntry {
    public boolean closed;

    public void invalidate() {
        closed = true;
    }
}
