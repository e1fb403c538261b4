// Stand-in for datatransport's JobInfoSchedulerService, the job that uploads pending events; the upload server isn't
// rebuilt, so a started job has nothing to send and ends at once.
package jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
