// Stand-in for CameraX's SurfaceOutputImpl, whose close ends its close future.
package surface;

import future.ResultSetter;

public class OutputSurface {
    public ResultSetter closeCompleter;
    private boolean closed;

    public synchronized void close() {
        if (!closed) {
            closed = true;
            closeCompleter.complete(null);
        }
    }
}
