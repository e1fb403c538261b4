// Stand-in for Flutter's AccessibilityBridge message handler.
package io.flutter.view;

public class a_2 {
    public Object a;
}
