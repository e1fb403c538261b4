// Stand-in for CameraX's camera presence monitor, stopped at shutdown.
package imaging;

public class CameraCoordinator {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
