// Stand-in for CameraX's SurfaceProcessorNode.
package support;

import surface.OutputMap;

public class OutputTracker {
    public OutputMap outputs;
}
