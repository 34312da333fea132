/*
 * Rebuilds a SafeParcelRecord from a Parcel. It reads tagged fields until the data position
 * reaches the value returned by SafeParcelReader.p, then builds the record from whatever fields
 * were found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator<SafeParcelRecord> {
    @Override
    public final SafeParcelRecord createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.p(parcel);
        // Fields absent from the parcel keep these defaults: a null item and zero for each of the
        // three ints.
        SafeParcelItem item = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field; for example, 65539 casts to 3
            // and fills the first int. Any other id goes to SafeParcelReader.o.
            switch ((char) readInt) {
                case 2:
                    item = (SafeParcelItem) SafeParcelReader.c(parcel, readInt, SafeParcelItem.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.l(parcel, readInt);
                    break;
                case 4:
                    i2 = SafeParcelReader.l(parcel, readInt);
                    break;
                case 5:
                    i3 = SafeParcelReader.l(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.o(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.h(parcel, p);
        return new SafeParcelRecord(item, i, i2, i3);
    }

    @Override
    public final SafeParcelRecord[] newArray(int i) {
        return new SafeParcelRecord[i];
    }
}
