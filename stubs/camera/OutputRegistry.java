// Stand-in for CameraX's DualSurfaceProcessorNode.
package camera;

import surface.OutputMap;

public class OutputRegistry {
    public OutputMap outputs;
}
