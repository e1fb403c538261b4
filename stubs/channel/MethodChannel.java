// Stand-in for Flutter's MethodChannel; a call travels as {method, arguments}.
package channel;

import reply.ResultReply;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Object[] call = (Object[]) codec.decode(message);
            handler.onMethodCall(new MethodCall((String) call[0], call[1]), new ResultReply(reply, codec));
        });
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // Ignores callback, so it never hears the reply; Flutter passes each reply to it.
        messenger.send(name, codec.encode(new Object[] {method, arguments}));
    }
}
