// Stand-in for a trace helper's static state.
package trace;

public final class TraceState {
    public static int flags;
}
