// Stand-in for a CameraX camera bound to a lifecycle: its info, and its torch state and zoom scale as LiveData.
package S;

import androidx.lifecycle.MutableLiveData;

public final class b_2 {
    public final MutableLiveData torchState = new MutableLiveData();
    public final MutableLiveData zoomScale = new MutableLiveData();
    private final E.D_2 info;

    public b_2(E.D_2 info) {
        this.info = info;
    }

    public E.D_2 a() {
        return info;
    }
}
