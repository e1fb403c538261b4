// Stand-in for Play services' base binder proxy.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public final String descriptor;
    private final IBinder remote;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transactOneway(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Rethrows RemoteException unchecked, where Play services' proxy lets it propagate.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
