package imaging;

// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener.
public interface ImageCloseListener {
    void onImageClosed(ImageHandle image);
}
