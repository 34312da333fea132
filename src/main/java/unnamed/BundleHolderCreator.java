/*
 * Rebuilds a BundleHolder from a SafeParcel-encoded Parcel. It scans field headers up to the end
 * recorded in the object header, keeps field 2 as a Bundle and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int iP = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundleA = null;
        while (parcel.dataPosition() < iP) {
            int type = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id. Unknown ids
            // are skipped so they don't break parsing. If field 2 appears twice, the last one
            // wins.
            if (((char) type) != 2) {
                SafeParcelReader.skipUnknownField(parcel, type);
            } else {
                bundleA = SafeParcelReader.createBundle(parcel, type);
            }
        }
        // Checks that reading stopped exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, iP);
        return new BundleHolder(bundleA);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i2) {
        return new BundleHolder[i2];
    }
}
