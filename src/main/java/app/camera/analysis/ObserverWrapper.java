package app.camera.analysis;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer {
    public final B3.l_2 delegate;

    public ObserverWrapper(B3.l_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.g(obj);
    }

    /**
     * Wrappers are equal when their delegates match, so a new wrapper around the same delegate
     * matches the registered one. hashCode uses the delegate to agree with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
            return C3.h_2.a(this.delegate, ((ObserverWrapper) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
