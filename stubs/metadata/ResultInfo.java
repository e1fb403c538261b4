// Stand-in for CameraX's CameraCaptureResultImageInfo.
package metadata;

import camera.CaptureResultData;

public class ResultInfo {
    public final CaptureResultData result;

    public ResultInfo(CaptureResultData result) {
        this.result = result;
    }
}
