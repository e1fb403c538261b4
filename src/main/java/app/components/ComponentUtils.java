package app.components;

import android.content.Context;

import camera.CaptureObserver;
import camera.ComboCameraCaptureCallback;
import camera.NoOpCameraCaptureCallback;

import java.util.Arrays;
import java.util.List;

public abstract class ComponentUtils {

    public static Context appContext;
    public static Boolean cachedFlag = null;

    /**
     * No variants gives a new NoOpCameraCaptureCallback, and one gives that same object back. More
     * are wrapped in ComboCameraCaptureCallback over a list backed by the argument array.
     */
    public static CaptureObserver combine(CaptureObserver... compVariants) {
        List list = Arrays.asList(compVariants);
        if (list.isEmpty()) {
            return new NoOpCameraCaptureCallback();
        }
        if (list.size() == 1) {
            return (CaptureObserver) list.get(0);
        }
        return new ComboCameraCaptureCallback(list);
    }
}
