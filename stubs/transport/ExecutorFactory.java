// Stand-in for datatransport's executor factory.
package transport;

import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ExecutorFactory implements Provider {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    @Override
    public Object get() {
        // No logging wrapper, unlike datatransport's.
        return Executors.newSingleThreadExecutor();
    }
}
