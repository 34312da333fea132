/*
 * Parcelable status value holding an integer code and a message string. It is written as a
 * safe-parcel object with field 2 as the code and field 3 as the message; CREATOR supplies
 * StatusParcelCreator for reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends SafeParcelBase
{
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();
    public final int statusCode;
    public final String message;
    
    public StatusParcel(final int statusCode, final String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned here must be passed to finishObjectHeader after every field is
        // written.
        final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 2's header is written by hand and followed directly by the raw int, so these two
        // calls must stay together.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
