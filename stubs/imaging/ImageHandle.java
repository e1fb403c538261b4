package imaging;

// Stand-in for the CameraX ImageProxy handed to close listeners.
public interface ImageHandle {
}
