// Stand-in for Flutter's AccessibilityBridge; it records the events it sends.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public View a;
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public AccessibilityEvent d(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(a, virtualViewId);
        return event;
    }

    public void g(int virtualViewId, int eventType) {
        h(d(virtualViewId, eventType));
    }

    public void h(AccessibilityEvent event) {
        sent.add(event);
    }
}
