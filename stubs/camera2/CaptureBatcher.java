// Stand-in for CameraX's CaptureSession, which queues requests until it is ready.
package camera2;

import java.util.ArrayList;
import java.util.List;

public class CaptureBatcher {
    public final Object lock = new Object();
    public final List<Object> pending = new ArrayList<>();
    public final List<List<Object>> bursts = new ArrayList<>();

    public void submit(List<Object> configs) {
        bursts.add(new ArrayList<>(configs));
    }
}
