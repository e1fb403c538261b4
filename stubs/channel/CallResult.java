// Stand-in for Flutter's method-call result.
package channel;

import reply.ReplyHandler;

public interface CallResult extends ReplyHandler {
}
