package job;

// Stand-in for a one-shot completer of a pending job.
public interface CompletableJob {
    boolean complete(Object value);
}
