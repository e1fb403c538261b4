// Stand-in for CameraX's SurfaceEdge.
package surface;

public class OutputEntry {
    public boolean closed;

    public void invalidate() {
        closed = true;
    }
}
