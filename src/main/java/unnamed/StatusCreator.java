package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        q83 resolution = null;
        int p = SafeParcelReader.p(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        int i = 0;
        while (parcel.dataPosition() < p) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            SafeParcelReader.o(parcel, header);
                        } else {
                            resolution = (q83) SafeParcelReader.c(parcel, header, q83.CREATOR);
                        }
                    } else {
                        pendingIntent = (PendingIntent) SafeParcelReader.c(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.d(parcel, header);
                }
            } else {
                i = SafeParcelReader.l(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, p);
        return new Status(i, str, pendingIntent, resolution);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
