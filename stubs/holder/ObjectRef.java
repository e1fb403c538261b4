// Stand-in for CameraX's Camera2CameraImpl.CameraConfigureAvailable, holding its camera.
package holder;

public class ObjectRef {
    public Object value;
}
