package holder;

// Stand-in for CameraX's Camera2CameraImpl.CameraConfigureAvailable, holding its camera.
public class ObjectRef {
    public Object value;
}
