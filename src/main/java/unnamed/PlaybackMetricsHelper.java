/*
 * Sets the number of video frames played on a platform PlaybackMetrics builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper
{
  public static void setVideoFramesPlayed(PlaybackMetrics.Builder paramBuilder, int paramInt)
  {
    paramBuilder.setVideoFramesPlayed(paramInt);
  }
}
