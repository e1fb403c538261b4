// Stand-in for Play services' parcel-writing helper.
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class Codec {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
