// Stand-in for CameraX's DefaultSurfaceProcessor, released once asked and its outputs are gone.
package surface;

public class ProcessorState {
    public boolean closeRequested;
    public int outputs;
    public boolean released;

    public void checkClose() {
        released = closeRequested && outputs == 0;
    }
}
