/*
 * Parcelable pair of times in microseconds: wall-clock time and elapsed time since boot. The
 * no-argument constructor and markNow capture both at the current moment. Elapsed differences use
 * only the boot clock, so wall-clock changes don't affect them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class Timestamp implements Parcelable {
    public long elapsedRealtimeMicros;
    public long wallTimeMicros;
    /**
     * Reads the two longs in the order writeToParcel writes them: wall time first, then elapsed
     * time.
     */
    public static final Parcelable.Creator<Timestamp> CREATOR = new Parcelable.Creator<Timestamp>() {
        @Override // android.os.Parcelable.Creator
        public Timestamp createFromParcel(Parcel parcel) {
            return new Timestamp(parcel.readLong(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public Timestamp[] newArray(int i) {
            return new Timestamp[i];
        }
    };

    public Timestamp() {
        // Milliseconds are multiplied by 1000 and nanoseconds divided by 1000, so both fields end
        // up in microseconds.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), SystemClock.elapsedRealtimeNanos() / 1000L);
    }

    /**
     * Argument order is wall time, then elapsed time, matching the parcel layout.
     */
    public Timestamp(long j, long j2) {
        this.wallTimeMicros = j;
        this.elapsedRealtimeMicros = j2;
    }

    public final long elapsedSinceNow() {
        // Builds a fresh Timestamp to read the current boot time; a timestamp taken 2 s ago gives
        // 2000000.
        return new Timestamp().elapsedRealtimeMicros - this.elapsedRealtimeMicros;
    }
    public final long elapsedSince(Timestamp timestamp) {
        // Positive when the given timestamp is later than this one.
        return timestamp.elapsedRealtimeMicros - this.elapsedRealtimeMicros;
    }
    public final void markNow() {
        this.wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedRealtimeMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.wallTimeMicros);
        parcel.writeLong(this.elapsedRealtimeMicros);
    }
}
