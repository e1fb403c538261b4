/*
 * Adapts a Kotlin Function1 to a lifecycle Observer, passing each changed value to it.
 */
package app.camera.analysis;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    public final Function1 delegate;

    public ObserverWrapper(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their delegates are equal, and hashCode uses the delegate's
        // hash to match, so separate wrappers around one function compare as the same observer.
        if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
            return Intrinsics.areEqual(this.delegate, ((ObserverWrapper) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
