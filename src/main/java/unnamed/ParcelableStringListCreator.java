package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableStringListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        ArrayList arrayList = null;
        int p = SafeParcelReader.p(parcel);
        while (parcel.dataPosition() < p) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    SafeParcelReader.o(parcel, header);
                } else {
                    arrayList = SafeParcelReader.g(parcel, header, bmj.CREATOR);
                }
            } else {
                str = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, p);
        return new b3j(str, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new b3j[i];
    }
}
