// Stand-in for CameraX's capture result with its own tags and timestamp.
package info;

import camera.TagBundle;

public final class ImmutableInfo {
    public final TagBundle tagBundle;
    public final long timestamp;

    public ImmutableInfo(Object baseResult, TagBundle tagBundle, long timestamp) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
