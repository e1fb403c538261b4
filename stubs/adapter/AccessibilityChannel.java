// Stand-in for Flutter's accessibility channel.
package adapter;

public class AccessibilityChannel {
    public Object handler;
}
