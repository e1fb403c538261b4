package metadata;

import camera.CaptureResultData;

// Stand-in for CameraX's CameraCaptureResultImageInfo.
public class ResultInfo {
    public final CaptureResultData result;

    public ResultInfo(CaptureResultData result) {
        this.result = result;
    }
}
