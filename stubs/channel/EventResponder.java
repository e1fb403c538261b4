// Stand-in for Flutter's KeyboardManager OnKeyEventHandledCallback.
package channel;

public interface EventResponder {
    void respond(boolean handled);
}
