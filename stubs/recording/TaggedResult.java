// Stand-in for CameraX's VirtualCameraCaptureResult: a result re-tagged for a child use case.
package recording;

import camera.CaptureResultData;

import java.util.Map;

public class TaggedResult implements CaptureResultData {
    public final CaptureResultData base;
    public final Map<String, Object> tags;
    public final long timestamp;

    public TaggedResult(CaptureResultData base, Map<String, Object> tags, long timestamp) {
        this.base = base;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public long resultKey() {
        if (base != null) {
            return base.resultKey();
        }
        if (timestamp != -1) {
            return timestamp;
        }
        throw new IllegalStateException("No timestamp is available.");
    }
}
