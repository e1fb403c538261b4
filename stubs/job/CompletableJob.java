// Stand-in for a one-shot completer of a pending job.
package job;

public interface CompletableJob {
    boolean complete(Object value);
}
