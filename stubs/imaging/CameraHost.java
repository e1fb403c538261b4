// Stand-in for the CameraX instance: what its shutdown needs.
package imaging;

import camera.CameraStore;

import java.util.concurrent.Executor;

public class CameraHost {
    public final CameraCoordinator coordinator = new CameraCoordinator();
    public final CameraStore cameraStore = new CameraStore();
    public Executor executor;
    public boolean shutDown;
}
