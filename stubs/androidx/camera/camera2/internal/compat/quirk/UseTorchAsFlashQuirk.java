package androidx.camera.camera2.internal.compat.quirk;

// Stand-in for CameraX's device quirk "use the torch instead of the flash".
public interface UseTorchAsFlashQuirk {
}
