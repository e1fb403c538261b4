// Stand-in for CameraX's FutureCallback.
package future;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
