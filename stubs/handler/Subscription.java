// Stand-in for Flutter's EventChannel.StreamHandler.
package handler;

import channel.EventSink;

public interface Subscription {
    void onListen(EventSink sink);

    void onCancel();
}
