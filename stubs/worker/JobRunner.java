// Stand-in for the printing plugin's job watcher, whose reports go to its method channel.
package worker;

import android.print.PrintJob;

public class JobRunner {
    public PrintJob job;
    public int reports;
    public boolean completed;
    public String error;

    public void onCompleted(boolean completed, String error) {
        reports++;
        this.completed = completed;
        this.error = error;
    }
}
