// Stand-in for datatransport's merged factory: kind 19 the work scheduler, kind 17 the runtime.
package i1;

import android.content.Context;

import app.bridge.TransportBundle;
import app.dispatch.TaskRunner;

import java.util.Arrays;

import jobscheduling.JobInfoScheduler;

public final class t_2 implements p3.a_2 {
    private final p3.a_2 a;
    private final p3.a_2 b;
    private final p3.a_2 c;
    private final int kind;

    public t_2(p3.a_2 a, p3.a_2 b, p3.a_2 c, int kind) {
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
