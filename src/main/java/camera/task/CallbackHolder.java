package camera.task;

/**
 * Holds the callback that the profile writer's results reach, each as a DispatchTask of kind 0.
 */
public final class CallbackHolder {
    /**
     * Final, so a holder always reaches the same callback.
     */
    public final ResultCallback callback;

    public CallbackHolder(ResultCallback callback) {
        this.callback = callback;
    }
}
