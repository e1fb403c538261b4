// Stand-in for Flutter's PlatformViewsController: overlay layers and platform views by id.
package io.flutter.plugin.platform;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlatformViewsController {
    public final Map<Integer, View> overlays = new HashMap<>();
    public final Map<Integer, View> views = new HashMap<>();
    public final Set<Integer> usedOverlays = new HashSet<>();
    public final Set<Integer> usedViews = new HashSet<>();
    public boolean synchronizeToNativeViewHierarchy = true;

    public void finishFrame(boolean isFrameRenderedUsingImageReaders) {
        for (Map.Entry<Integer, View> overlay : overlays.entrySet()) {
            // Used overlays are left untouched; Flutter also attaches each one to the renderer
            // before the views loop.
            if (!usedOverlays.contains(overlay.getKey())) {
                overlay.getValue().setVisibility(View.GONE);
            }
        }
        for (Map.Entry<Integer, View> view : views.entrySet()) {
            boolean shown = usedViews.contains(view.getKey()) && (isFrameRenderedUsingImageReaders || !synchronizeToNativeViewHierarchy);
            view.getValue().setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
