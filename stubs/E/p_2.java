// Stand-in for CameraX's ComboCameraCaptureCallback.
package E;

import java.util.List;

public final class p_2 extends o {
    public final List callbacks;

    public p_2(List callbacks) {
        this.callbacks = callbacks;
    }
}
