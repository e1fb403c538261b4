// Stand-in for an R8-merged class: ML Kit's SMS value, a message reply and the keyboard-state handler.
package adapter;

import channel.BinaryReply;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;
import channel.StandardMethodCodec;

import java.util.HashMap;

public final class Carrier implements MethodCallHandler {
    public String message;
    public String phoneNumber;
    public int kind;
    public Object owner;
    private final HashMap pressedState = new HashMap();

    public Carrier(String message, String phoneNumber, int kind) {
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.kind = kind;
    }

    public Carrier(Object owner) {
        this.owner = owner;
    }

    public void reply(Object reply) {
        ((BinaryReply) owner).reply(StandardMethodCodec.INSTANCE.encode(reply));
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Answers any method with this never-filled map; Flutter answers only getKeyboardState,
        // with the pressed keys.
        result.success(pressedState);
    }
}
