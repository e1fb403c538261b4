package app.dispatch;

/**
 * Work that TaskRunner kind 1 performs when the runner runs.
 */
public interface DeferredAction {
    /**
     * Takes nothing and returns nothing, so any outcome must go through state it holds.
     */
    void perform();
}
