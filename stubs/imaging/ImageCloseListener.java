// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener.
package imaging;

public interface ImageCloseListener {
    void onImageClosed(ImageHandle image);
}
