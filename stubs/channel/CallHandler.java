package channel;

// Stand-in for Flutter's method-call handler.
public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
