// Stand-in for the printing plugin's handler that holds its channel.
package adapter;

public class ChannelLink {
    public Object target;
}
