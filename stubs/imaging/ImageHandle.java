// Stand-in for the CameraX ImageProxy handed to close listeners.
package imaging;

public interface ImageHandle {
}
