package cameraimpl;

import android.media.CamcorderProfile;

// Stand-in for CameraX's CamcorderProfileHelper.
public interface CamcorderProfileSource {
    boolean hasProfile(int cameraId, int quality);

    CamcorderProfile getProfile(int cameraId, int quality);
}
