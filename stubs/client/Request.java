// Stand-in for Play services' module-install request: the names of the modules.
package client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Request implements Parcelable {
    private final List<String> modules;

    public Request(List<String> modules) {
        this.modules = modules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(modules);
    }
}
