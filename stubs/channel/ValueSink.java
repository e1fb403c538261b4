package channel;

// TEMPORARY placeholder until the scanner's join lands.
public interface ValueSink {
    void accept(Object value);
}
