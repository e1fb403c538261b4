// Stand-in for DataStore's Final state.
package n0;

public final class W_2 {
}
