// Stand-in for CameraX's camera presence source: fetches camera ids on its executor (value).
package availability;

import android.hardware.camera2.CameraManager;

import java.util.List;

public class CameraAvailabilitySource {
    public Object value;
    public CameraManager manager;
    public List<String> cameraIds;
}
