// Stand-in for CameraX's SurfaceProcessorNode.Out: output config to output edge.
package surface;

import java.util.HashMap;

public class OutputMap extends HashMap<Object, OutputEntry> {
}
