// Stand-in for Play services' module-install callback binder.
package client;

import android.os.Binder;

import call.TaskCompletion;

public class ResultCallback extends Binder {
    public final TaskCompletion completion;
    public final int kind;

    public ResultCallback(TaskCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }
}
