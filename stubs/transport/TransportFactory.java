// Stand-in for datatransport's merged factory: kind 19 the work scheduler over the context and
// its config, kind 17 the runtime over its scheduler, uploader and initializer.
package transport;

import android.content.Context;

import app.bridge.TransportBundle;
import app.dispatch.TaskRunner;

import java.util.Arrays;

import javax.inject.Provider;

import jobscheduling.JobInfoScheduler;

public final class TransportFactory implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final int kind;

    public TransportFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 19) {
            return new JobInfoScheduler((Context) first.get(), (Long) third.get());
        }
        // The runtime is its scheduler, uploader and initializer; starting it schedules pending work.
        TransportBundle initializer = (TransportBundle) third.get();
        initializer.executor.execute(new TaskRunner(initializer, 1));
        return Arrays.asList(first.get(), second.get(), initializer);
    }
}
