// Stand-in for CameraX's CamcorderProfileHelper.
package cameraimpl;

import android.media.CamcorderProfile;

public interface CamcorderProfileSource {
    boolean hasProfile(int cameraId, int quality);

    CamcorderProfile getProfile(int cameraId, int quality);
}
