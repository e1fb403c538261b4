package trace;

// Stand-in for a trace helper's static state.
public final class TraceState {
    public static int flags;
}
