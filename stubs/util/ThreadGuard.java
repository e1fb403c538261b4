// Stand-in for CameraX's Threads.checkMainThread.
package util;

import android.os.Looper;

public final class ThreadGuard {
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
