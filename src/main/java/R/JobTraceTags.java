/*
 * Static helper that applies a trace tag string to a JobInfo builder.
 */
package R;

import android.app.job.JobInfo;

public abstract class JobTraceTags {
   public static void setTraceTag(JobInfo.Builder builder, String tag) {
      builder.setTraceTag(tag);
   }
}
