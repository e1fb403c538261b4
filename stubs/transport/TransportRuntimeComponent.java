// Stand-in for datatransport's runtime component: the graph's providers.
package transport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportRuntimeComponent {
    public Provider executor;
    public Factory applicationContext;
    public Provider backendRegistry;
    public Provider eventStore;
    public Provider transportRuntime;
}
