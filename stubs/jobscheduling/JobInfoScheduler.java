// Stand-in for datatransport's JobInfoScheduler: one JobScheduler job per transport context.
package jobscheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.bridge.WorkScheduler;

import java.util.Objects;

import transport.TransportContext;

public final class JobInfoScheduler implements WorkScheduler {
    private final Context context;
    private final long delay;

    public JobInfoScheduler(Context context, long delay) {
        this.context = context;
        this.delay = delay;
    }

    /**
     * The force flag is ignored and a job is always scheduled, even when a job with this id is
     * pending.
     */
    @Override
    public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", transportContext.backendName);
        extras.putInt("priority", transportContext.priority);
        extras.putInt("attemptNumber", attemptNumber);
        // The id hashes only these two fields; datatransport's id also covers the package name and
        // extras.
        int jobId = Objects.hash(transportContext.backendName, transportContext.priority);
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(jobId,
                new ComponentName(context, "jobscheduling.JobInfoSchedulerService"))
                .setMinimumLatency(delay).setExtras(extras).build());
    }
}
