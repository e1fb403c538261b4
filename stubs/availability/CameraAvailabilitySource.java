// Stand-in for CameraX's camera presence source: fetches camera ids on its executor.
package availability;

import android.hardware.camera2.CameraManager;

import java.util.List;
import java.util.concurrent.Executor;

public class CameraAvailabilitySource {
    public Executor executor;
    public CameraManager manager;
    public List<String> cameraIds;
}
