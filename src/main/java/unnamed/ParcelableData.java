/*
 * Parcelable record of a version code and two nested parcelables. It is written as an object
 * header, then fields tagged 1 to 3, and then the header is completed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelableDataCreator();
    public final int versionCode;
    public final FirstPayload firstData;
    public final SecondPayload secondData;

    public ParcelableData(int i, FirstPayload firstPayload, SecondPayload secondPayload) {
        this.versionCode = i;
        this.firstData = firstPayload;
        this.secondData = secondPayload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is an int, so its header declares 4 bytes before the value is written.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // Fields 2 and 3 pass the caller's flags through to the nested objects.
        ParcelWriter.writeParcelable(parcel, 2, this.firstData, i);
        ParcelWriter.writeParcelable(parcel, 3, this.secondData, i);
        // Completes the header opened at start once every field is written, so it must come last.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
