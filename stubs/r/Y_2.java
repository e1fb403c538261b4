// Stand-in for datatransport's Uploader factory; its product is the list of the uploader's collaborators.
package r;

public class Y_2 implements p3.a_2 {
    private p3.a_2[] providers;

    public Y_2(p3.a_2 context, p3.a_2 backendRegistry, p3.a_2 eventStore, p3.a_2 workScheduler, p3.a_2 executor, p3.a_2 guard) {
        providers = new p3.a_2[] {context, backendRegistry, eventStore, workScheduler, executor, guard};
    }

    @Override
    public Object get() {
        Object[] values = new Object[providers.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = providers[i].get();
        }
        return values;
    }
}
