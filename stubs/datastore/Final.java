// Stand-in for DataStore's Final state.
package datastore;

public final class Final {
}
