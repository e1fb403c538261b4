// Stand-in for datatransport's runtime component: the graph's providers.
package v1;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class c_2 {
    public Provider R;
    public Factory S;
    public Provider T;
    public Provider U;
    public Provider V;
}
