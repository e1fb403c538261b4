// Stand-in for CameraX's Logger.
package util;

import android.util.Log;

public final class CameraLog {
    public static void info(String tag, String msg) {
        // No level filtering, unlike CameraX.
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
