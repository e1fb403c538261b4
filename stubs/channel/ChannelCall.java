package channel;

// Stand-in for Flutter's method call.
public final class ChannelCall {
}
