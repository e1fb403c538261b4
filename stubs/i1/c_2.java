// Stand-in for datatransport's backend-registry factory; its product is the list of the registry's collaborators.
package i1;

import java.util.Arrays;

public final class c_2 implements p3.a_2 {
    private final p3.a_2 context;
    private final p3.a_2 creationContextFactory;

    public c_2(p3.a_2 context, p3.a_2 creationContextFactory, int kind) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }

    @Override
    public Object get() {
        return Arrays.asList(context.get(), creationContextFactory.get());
    }
}
