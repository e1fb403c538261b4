package n0;

// Stand-in for DataStore's Final state.
public final class W_2 {
}
