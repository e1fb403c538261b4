package camera.task;

/**
 * Receives a profile-install result code and its payload (a Throwable for codes 6 to 8).
 */
public interface ResultCallback {
    /**
     * Cast data to Throwable only for codes 6 to 8.
     */
    void onResult(int code, Object data);
}
