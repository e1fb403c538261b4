// Stand-in for Flutter's DartMessenger: messages go to the handler registered under their channel.
package engine;

import channel.BinaryMessageHandler;
import channel.BinaryReply;
import channel.TaskQueueOptions;

import java.nio.ByteBuffer;
import java.util.HashMap;

import queue.TaskQueue;

public class MessageDispatcher {
    private final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();

    /**
     * The task queue is ignored and the handler runs on the thread that calls send, whereas
     * DartMessenger runs it on that queue.
     */
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new TaskQueue() { };
    }
}
