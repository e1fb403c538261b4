// Stand-in for Flutter's BinaryMessenger.
package channel;

import java.nio.ByteBuffer;

import queue.TaskQueue;

public interface BinaryMessenger extends Messenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);

    TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);
}
