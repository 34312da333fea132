/*
 * Wraps a media Format as a RIFF chunk with a fixed type code; the format is only held here.
 */
package unnamed;

import androidx.media3.common.Format;

public final class TrackFormatHolder implements RiffChunk {
    public final Format format;

    public TrackFormatHolder(Format format) {
        this.format = format;
    }

    @Override
    public final int getType() {
        // "strf" fourcc, little-endian
        return 1718776947;
    }
}
