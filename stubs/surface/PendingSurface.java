// Stand-in for CameraX's SurfaceEdge.SettableSurface.
package surface;

import future.ResultSetter;

public class PendingSurface {
    public ResultSetter completer;
}
