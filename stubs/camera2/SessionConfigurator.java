// Stand-in for CameraX's Camera2CameraControlImpl: session config updates on its executor.
package camera2;

import java.util.concurrent.Executor;

public class SessionConfigurator {
    public Executor executor;
    public Object pending;
    public Object applied;
}
