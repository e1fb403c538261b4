package support;

// Stand-in for CameraX's CaptureNode.
public class CaptureStage {
}
