package surface;

import java.util.HashMap;

// Stand-in for CameraX's SurfaceProcessorNode.Out: output config to output edge.
public class OutputMap extends HashMap<Object, OutputEntry> {
}
