package channel;

import reply.ReplyHandler;

// Stand-in for Flutter's method-call result.
public interface CallResult extends ReplyHandler {
}
