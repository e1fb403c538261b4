// Stand-in for datatransport's TransportContext.
package transport;

/**
 * Unlike datatransport's, equals here is identity.
 */
public final class TransportContext {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public TransportContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
