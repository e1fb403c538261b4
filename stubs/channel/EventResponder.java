package channel;

// Stand-in for Flutter's KeyboardManager OnKeyEventHandledCallback.
public interface EventResponder {
    void respond(boolean handled);
}
