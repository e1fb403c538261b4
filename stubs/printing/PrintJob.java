// Stand-in for the printing plugin's job.
package printing;

import adapter.ChannelLink;

public class PrintJob {
    public ChannelLink channel;
    public int id;
}
