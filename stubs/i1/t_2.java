// Stand-in for datatransport's merged factory: kind 19 the work scheduler, kind 17 the runtime.
package i1;

import android.content.Context;

import app.bridge.TransportBundle;
import app.dispatch.TaskRunner;

import java.util.Arrays;

import javax.inject.Provider;

import jobscheduling.JobInfoScheduler;

public final class t_2 implements Provider {
    private final Provider a;
    private final Provider b;
    private final Provider c;
    private final int kind;

    public t_2(Provider a, Provider b, Provider c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 19) {
            return new JobInfoScheduler((Context) a.get(), (Long) c.get());
        }
        // The runtime is its scheduler, uploader and initializer; starting it schedules pending work.
        TransportBundle initializer = (TransportBundle) c.get();
        initializer.executor.execute(new TaskRunner(initializer, 1));
        return Arrays.asList(a.get(), b.get(), initializer);
    }
}
