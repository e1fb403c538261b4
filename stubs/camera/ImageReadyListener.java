package camera;

// Stand-in for CameraX's OnImageAvailableListener.
public interface ImageReadyListener {
    void onImageReady(ImageQueue queue);
}
