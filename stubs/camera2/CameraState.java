// Stand-in for CameraX's Camera2CameraImpl.InternalState.
package camera2;

public enum CameraState {
    PENDING_OPEN, OPENING, OPENING_WITH_ERROR, OPENED, REOPENING, REOPENING_QUIRK
}
