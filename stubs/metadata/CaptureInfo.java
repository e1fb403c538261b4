// Stand-in for CameraX's ImageInfo backed by a capture result.
package metadata;

import info.ImmutableInfo;

public final class CaptureInfo {
    public final ImmutableInfo captureResult;

    public CaptureInfo(ImmutableInfo captureResult) {
        this.captureResult = captureResult;
    }

    public long getTimestamp() {
        return captureResult.timestamp;
    }
}
