/*
 * Keeps one process-wide ComponentRegistrarFinder, created lazily on the first getInstance call
 * under a lock on INSTANCE.
 */
package app.components;

import android.content.Context;

public final class ComponentRegistrarHolder {

    public static final ComponentRegistrarHolder INSTANCE = new ComponentRegistrarHolder();
    public ComponentRegistrarFinder finder;

    public ComponentRegistrarHolder() {
        this.finder = null;
    }

    public static ComponentRegistrarFinder getInstance(Context context) {
        ComponentRegistrarFinder finder;
        synchronized (INSTANCE) {
            if (INSTANCE.finder == null) {
                // The application context is stored when available, and later calls ignore their
                // context argument and return the existing finder.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                ComponentRegistrarFinder builder = new ComponentRegistrarFinder();
                builder.context = context;
                INSTANCE.finder = builder;
            }
            finder = INSTANCE.finder;
        }
        return finder;
    }
}
