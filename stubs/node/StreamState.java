// Stand-in for CameraX's DualSurfaceProcessor, released once asked and its outputs are gone.
package node;

public class StreamState {
    public boolean stopRequested;
    public int outputs;
    public boolean released;

    public void process() {
        released = stopRequested && outputs == 0;
    }
}
