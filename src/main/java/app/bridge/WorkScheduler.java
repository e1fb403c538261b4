package app.bridge;

import transport.TransportContext;

/** Schedules the upload of a transport context's pending events. */
public interface WorkScheduler {
    /**
     * attemptNumber and force come from the caller; this interface gives them no meaning of its
     * own.
     */
    void schedule(TransportContext context, int attemptNumber, boolean force);
}
