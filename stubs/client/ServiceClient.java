// Stand-in for Play services' module-install client, bound to the service's binder.
package client;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ServiceClient extends BaseGmsClient {
    private final IBinder binder;

    public ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() {
        return new ServiceStub(binder);
    }
}
