// Stand-in for CameraX's SettableImageProxy.
package image;

import android.util.Size;

import metadata.CaptureInfo;

public final class SettableImageProxy implements ImageProxy {
    public final ImageProxy image;
    private final Size resolution;
    private final CaptureInfo info;

    public SettableImageProxy(ImageProxy image, Size resolution, CaptureInfo info) {
        this.image = image;
        this.resolution = resolution;
        this.info = info;
    }

    @Override
    public int getWidth() {
        // A null resolution throws here; CameraX falls back to the wrapped image's own size.
        return resolution.getWidth();
    }

    @Override
    public int getHeight() {
        return resolution.getHeight();
    }

    @Override
    public CaptureInfo getInfo() {
        return info;
    }
}
