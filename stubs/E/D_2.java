// Stand-in for CameraX's CameraInfo: a() is the sensor rotation in degrees.
package E;

public interface D_2 {
    int a();
}
