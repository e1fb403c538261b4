// Stand-in for Dagger's DoubleCheck: the first get() is kept.
package x1;

public final class a_2 implements p3.a_2 {
    private p3.a_2 delegate;
    private Object instance;

    private a_2(p3.a_2 delegate) {
        this.delegate = delegate;
    }

    public static p3.a_2 a(p3.a_2 delegate) {
        return delegate instanceof a_2 ? delegate : new a_2(delegate);
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            instance = delegate.get();
            delegate = null;
        }
        return instance;
    }
}
