/*
 * Maps between byte positions and playback time using a 100-entry seek table. Entry i gives the
 * data position, scaled to 0..256, at i percent of the duration. Both directions interpolate
 * linearly between neighbouring entries and treat the end of the table as 256. Without a table,
 * timeAt answers 0 and seeks go to the first frame.
 */
package unnamed;

public final class SeekTableSeekMap implements SeekIndex {
    public final long[] seekTable;
    public final long durationUs;
    public final long dataStart;
    public final long dataSize;
    public final long endPosition;
    public final int firstFrameOffset;
    public final int bytesPerFrame;

    public SeekTableSeekMap(long dataStart, int firstFrameOffset, long durationUs, int bytesPerFrame, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.bytesPerFrame = bytesPerFrame;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // An unknown data size of -1 leaves the end position at -1 too.
        this.endPosition = dataSize != -1 ? dataStart + dataSize : -1L;
    }

    @Override
    public final long timeAt(long position) {
        long offset = position - this.dataStart;
        int frameOffset = this.firstFrameOffset;
        if (!isSeekable() || offset <= frameOffset) {
            return 0L;
        }
        long[] table = this.seekTable;
        // table entries map each percent of the duration to a 0..256 scaled data position
        double scaledPosition = (offset * 256.0) / this.dataSize;
        int index = MathUtil.binarySearchFloor(table, (long) scaledPosition, true);
        long duration = this.durationUs;
        long startTime = ((duration * index) / 100) + 0;
        long startEntry = table[index];
        // Example: duration 10,000,000 us, data size 1000 and offset 500 give scaled 128. With
        // index 49, table[49] 120 and table[50] 130, the fraction is 0.8 and the result is
        // 4,980,000 us.
        long endTime = ((duration * (index + 1)) / 100) + 0;
        long endEntry = index == 99 ? 256L : table[index + 1];
        double fraction = 0.0d;
        // Equal neighbouring entries leave the fraction at 0 instead of dividing by zero.
        if (startEntry != endEntry) {
            fraction = (scaledPosition - startEntry) / (endEntry - startEntry);
        }
        return Math.round(fraction * (endTime - startTime)) + startTime;
    }

    @Override
    public final long dataEndPosition() {
        return this.endPosition;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final SeekResult.Points seekPointsAt(long timeUs) {
        long start = this.dataStart;
        int frameOffset = this.firstFrameOffset;
        if (!isSeekable()) {
            SeekPoint seekPoint = new SeekPoint(0L, start + frameOffset);
            return new SeekResult.Points(seekPoint, seekPoint);
        }
        long clampedTime = MathUtil.constrain(timeUs, 0L, this.durationUs);
        double scaledTime = 100.0d * clampedTime;
        double duration = this.durationUs;
        double percent = scaledTime / duration;
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int index = (int) percent;
                long[] table = this.seekTable;
                double startEntry = table[index];
                scaledPosition = ((index == 99 ? 256.0d : table[index + 1]) - startEntry) * (percent - index) + startEntry;
            }
        }
        long size = this.dataSize;
        // Example: duration 10,000,000 us and time 2,550,000 give percent 25.5. With table[25] 60
        // and table[26] 70 the scaled value is 65, so size 1000 gives offset round(253.9) = 254,
        // kept between firstFrameOffset and size - 1.
        SeekPoint seekPoint = new SeekPoint(clampedTime, start + MathUtil.constrain(Math.round((scaledPosition / 256.0d) * size), frameOffset, size - 1));
        return new SeekResult.Points(seekPoint, seekPoint);
    }

    @Override
    public final long durationUs() {
        return this.durationUs;
    }

    @Override
    public final int bytesPerFrame() {
        return this.bytesPerFrame;
    }
}
