// Stand-in for CameraX's CameraXExecutors.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorSource {
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor mainExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
