// Stand-in for CameraX's CameraRepository: cameras by id and the deinit bookkeeping.
package camera;

import future.AdapterFuture;
import future.ResultSetter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraStore {
    public final Object lock = new Object();
    public final Map<String, CameraEntry> cameras = new LinkedHashMap<>();
    public final Set<CameraEntry> releasing = new HashSet<>();
    public ResultSetter deinitCompleter;
    public AdapterFuture deinitFuture;
}
