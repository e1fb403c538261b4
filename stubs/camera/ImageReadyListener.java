// Stand-in for CameraX's OnImageAvailableListener.
package camera;

public interface ImageReadyListener {
    void onImageReady(ImageQueue queue);
}
