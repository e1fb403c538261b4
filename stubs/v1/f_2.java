// Stand-in for datatransport's executor factory.
package v1;

import java.util.concurrent.Executors;

public final class f_2 implements p3.a_2 {
    public static final f_2 a = new f_2();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
