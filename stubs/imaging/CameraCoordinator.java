package imaging;

// Stand-in for CameraX's camera presence monitor, stopped at shutdown.
public class CameraCoordinator {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
