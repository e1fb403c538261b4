// Stand-in for Flutter's method call.
package channel;

public final class ChannelCall {
}
