// Stand-in for Play services' module-install service proxy.
package client;

import android.os.IBinder;

import binder.BaseProxy;

public class ServiceStub extends BaseProxy {
    public ServiceStub(IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
