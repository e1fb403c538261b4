package androidx.lifecycle;

// Stand-in for androidx Lifecycle.Event.
public enum k_2 {
    ON_PAUSE, ON_STOP
}
