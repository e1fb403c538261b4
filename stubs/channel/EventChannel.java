// Stand-in for Flutter's EventChannel: Dart's "listen" call gets each event back as a reply, and "cancel" ends it.
package channel;

import handler.Subscription;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(Subscription handler) {
        new MethodChannel(messenger, name, StandardMethodCodec.INSTANCE).setMethodCallHandler((call, result) -> {
            // Any call but "listen" cancels here; Flutter ignores other methods.
            if (call.method.equals("listen")) {
                handler.onListen((EventSink) result);
            } else {
                handler.onCancel();
            }
        });
    }
}
