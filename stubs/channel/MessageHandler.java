// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package channel;

import adapter.Carrier;

public interface MessageHandler {
    void onMessage(Object message, Carrier reply);
}
