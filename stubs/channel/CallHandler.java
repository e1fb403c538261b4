// Stand-in for Flutter's method-call handler.
package channel;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
