// Stand-in for CameraX's listener that hands the wrapping reader to the client.
package reader;

import camera.ImageAvailableListener;
import camera.ImageSource;

public final class ListenerWrapper implements ImageAvailableListener {
    private final ImageSource owner;
    private final ImageAvailableListener listener;

    public ListenerWrapper(ImageSource owner, ImageAvailableListener listener, int kind) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageSource reader) {
        listener.onImageAvailable(owner);
    }
}
