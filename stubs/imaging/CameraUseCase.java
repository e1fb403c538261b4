package imaging;

import camera.SessionSettings;

// Stand-in for a CameraX UseCase.
public class CameraUseCase {
    public SessionSettings sessionSettings;
}
