package app.dispatch;

/**
 * Defers a piece of work: new TaskRunner(new QueuedAction(work), 1) runs it when the runner runs.
 */
public final class QueuedAction implements DeferredAction {
    private final Runnable work;

    public QueuedAction(Runnable work) {
        this.work = work;
    }

    @Override
    public void perform() {
        work.run();
    }
}
