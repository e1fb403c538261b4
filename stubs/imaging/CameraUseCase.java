// Stand-in for a CameraX UseCase.
package imaging;

import camera.SessionSettings;

public class CameraUseCase {
    public SessionSettings sessionSettings;
}
