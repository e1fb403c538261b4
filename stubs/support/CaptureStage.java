// Stand-in for CameraX's CaptureNode.
package support;

public class CaptureStage {
}
