// Stand-in for datatransport's scheduler-config factory; the config is its base delay in milliseconds.
package transport;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Provider {
    public SchedulerConfigFactory(int kind) {
    }

    @Override
    public Object get() {
        return 30000L;
    }
}
