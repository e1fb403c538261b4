// Stand-in for the two-argument half of Flutter's BinaryMessenger.
package channel;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
