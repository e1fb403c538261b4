package util;

import android.util.Log;

// Stand-in for CameraX's Logger.
public final class CameraLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
