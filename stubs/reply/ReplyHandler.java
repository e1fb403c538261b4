// Stand-in for a Flutter reply: the key-event message reply, and a method call's one-shot result.
package reply;

public interface ReplyHandler {
    void onKeyEventHandled(Object reply);

    default void complete(Object result) {
        onKeyEventHandled(result);
    }
}
