package support;

import surface.OutputMap;

// Stand-in for CameraX's SurfaceProcessorNode.
public class OutputTracker {
    public OutputMap outputs;
}
