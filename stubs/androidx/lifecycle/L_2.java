// Stand-in for CameraX's scheduled camera reopen: cancelled flag S, state callback U.
package androidx.lifecycle;

public class L_2 {
    public boolean S;
    public Object U;
}
