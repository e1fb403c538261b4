// Stand-in for Flutter's AccessibilityBridge message handler.
package io.flutter.view;

public class AccessibilityMessageHandler {
    public AccessibilityBridge bridge;
}
