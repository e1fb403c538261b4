package channel;

// TEMPORARY placeholder until the scanner's join lands.
public class FrameScheduler {
    public boolean scheduled;
}
