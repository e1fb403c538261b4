// Stand-in for Dagger's InstanceFactory of the application Context.
package f2;

import android.content.Context;

import supply.Supplier;

public final class a_2 implements Supplier {
    private final Context instance;

    public a_2(Context instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
