// Stand-in for Flutter's AccessibilityBridge; it records the events it sends.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityBridge {
    public View rootAccessibilityView;
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public AccessibilityEvent obtainAccessibilityEvent(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(rootAccessibilityView, virtualViewId);
        return event;
    }

    public void sendAccessibilityEvent(int virtualViewId, int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(virtualViewId, eventType));
    }

    public void sendAccessibilityEvent(AccessibilityEvent event) {
        // Always recorded; Flutter drops the event while accessibility is off, and otherwise hands
        // it to the root view's parent.
        sent.add(event);
    }
}
