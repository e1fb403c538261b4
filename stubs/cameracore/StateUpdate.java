// Stand-in for a state payload delivered to a Transaction.
package cameracore;

public final class StateUpdate {
}
