// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package channel;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
