package surface;

import future.ResultSetter;

// Stand-in for CameraX's SurfaceEdge.SettableSurface.
public class PendingSurface {
    public ResultSetter completer;
}
