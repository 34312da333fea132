/*
 * Parcelable setting with an enabled flag, a label and two ints, written as numbered fields 1 to 4
 * through l33 helpers, with s4k as its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDeviceSetting extends c6 {
    public static final Parcelable.Creator<ParcelableDeviceSetting> CREATOR = new s4k();
    public final boolean enabled;
    public final String label;
    public final int mode;
    public final int level;

    public ParcelableDeviceSetting(String str, int i, boolean z, int i2) {
        this.enabled = z;
        this.label = str;
        // mode and level store zpc.b(i) and h3c.b(i2) minus one, so a result of 1 becomes 0.
        this.mode = zpc.b(i) - 1;
        this.level = h3c.b(i2) - 1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // m marks the header opened by l33.m, and l33.n(parcel, m) must close it after every field
        // has been written.
        int m = l33.m(parcel, 20293);
        // Fields 1, 3 and 4 each get an l33.o call with 4 before their writeInt; the label, field
        // 2, goes through l33.i instead.
        l33.o(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        l33.i(parcel, 2, this.label);
        l33.o(parcel, 3, 4);
        parcel.writeInt(this.mode);
        l33.o(parcel, 4, 4);
        parcel.writeInt(this.level);
        l33.n(parcel, m);
    }
}
