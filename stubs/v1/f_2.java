// Stand-in for datatransport's executor factory.
package v1;

import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class f_2 implements Provider {
    public static final f_2 a = new f_2();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
