// Stand-in for CameraX's CaptureConfig: the repeating request's callbacks and tags.
package camera;

import java.util.List;
import java.util.Map;

public class CaptureConfig {
    public List<CaptureObserver> callbacks;
    public Map<String, Object> tags;
}
