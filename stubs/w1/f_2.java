// Stand-in for datatransport's CreationContextFactory factory; backends are created over the context.
package w1;

public final class f_2 implements p3.a_2 {
    private final p3.a_2 context;

    public f_2(p3.a_2 context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.get();
    }
}
