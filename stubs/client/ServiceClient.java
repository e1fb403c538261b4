// Stand-in for Play services' module-install client, bound to the service's binder.
package client;

import android.os.IBinder;

public class ServiceClient extends com.google.android.gms.common.internal.a_2 {
    private final IBinder binder;

    public ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object q() {
        return new ServiceStub(binder);
    }
}
