// Stand-in for CameraX's device quirk "use the torch instead of the flash".
package androidx.camera.camera2.internal.compat.quirk;

public interface UseTorchAsFlashQuirk {
}
