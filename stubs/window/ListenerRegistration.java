// Stand-in for androidx.window's subscription of one added listener.
package window;

import java.lang.reflect.Method;

/**
 * Has no dispose, unlike androidx.window's Subscription.
 */
public final class ListenerRegistration {
    public final Method removeMethod;
    public final Object component;
    public final Object listener;

    public ListenerRegistration(Method removeMethod, Object component, Object listener) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.listener = listener;
    }
}
