package camera;

import surface.OutputMap;

// Stand-in for CameraX's DualSurfaceProcessorNode.
public class OutputRegistry {
    public OutputMap outputs;
}
