package camera2;

// Stand-in for CameraX's Camera2CameraImpl.InternalState.
public enum CameraState {
    PENDING_OPEN, OPENING, OPENING_WITH_ERROR, OPENED, REOPENING, REOPENING_QUIRK
}
