package cameracore;

// Stand-in for a state payload delivered to a Transaction.
public final class StateUpdate {
}
