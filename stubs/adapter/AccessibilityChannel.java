// Stand-in for Flutter's accessibility channel.
package adapter;

import io.flutter.view.AccessibilityMessageHandler;

public class AccessibilityChannel {
    public AccessibilityMessageHandler handler;
}
