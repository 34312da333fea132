/*
 * Splits a cue timeline into chunks and passes them to a sink. Each chunk holds the cues active
 * from one event time until the next event. emitPeriod starts at the chunk that contains the start
 * time and emits through to the end. With emitAll set, it then wraps around to the earlier chunks.
 */
package unnamed;

import java.util.List;

public final class ChunkSampleWriter
{
  public static void emitChunk(CueTimeline paramTimeline, int paramInt, Sink<TimedCues> paramSink)
  {
    long l1 = paramTimeline.eventTimeAt(paramInt);
    List<CueItem> localList = paramTimeline.cuesAt(l1);
    if (localList.isEmpty()) {
      return;
    }
    // The last event has no later time to bound its duration, so it is routed to Failures.raise
    // and no chunk is emitted.
    if (paramInt == paramTimeline.eventCount() - 1)
    {
      Failures.raise();
      return;
    }
    // Duration is the gap to the next event: events at 100 and 250 give 150. A zero or negative
    // gap emits nothing.
    long l2 = paramTimeline.eventTimeAt(paramInt + 1) - paramTimeline.eventTimeAt(paramInt);
    if (l2 <= 0L) {
      return;
    }
    paramSink.accept(new TimedCues(l1, l2, localList));
  }
  
  public static void emitPeriod(CueTimeline paramTimeline, CueParser.Options paramOptions, Sink<TimedCues> paramSink)
  {
    long l2 = paramOptions.startTime;
    int i;
    // -9223372036854775807L marks an unset start time
    if (l2 == -9223372036854775807L)
    {
      i = 0;
    }
    else
    {
      i = paramTimeline.nextEventIndex(l2);
      if (i == -1) {
        i = paramTimeline.eventCount();
      }
      if ((i > 0) && (paramTimeline.eventTimeAt(i - 1) == l2)) {
        i--;
      }
    }
    boolean bool;
    if ((l2 != -9223372036854775807L) && (i < paramTimeline.eventCount()))
    {
      List<CueItem> localList1 = paramTimeline.cuesAt(l2);
      long l1 = paramTimeline.eventTimeAt(i);
      if ((!localList1.isEmpty()) && (l2 < l1))
      {
        paramSink.accept(new TimedCues(l2, l1 - l2, localList1));
        bool = true;
      }
      else
      {
        bool = false;
      }
    }
    else
    {
      bool = false;
    }
    for (int j = i; j < paramTimeline.eventCount(); j++) {
      emitChunk(paramTimeline, j, paramSink);
    }
    if (!paramOptions.emitAll) {
      return;
    }
    // When the chunk holding the start time was split, i steps back so the wrap-around loop stops
    // before that chunk. With events at 100 and 200 and a start of 150, the tail 150 to 200 goes
    // out first and the head 100 to 150 goes out last.
    if (bool) {
      i--;
    }
    for (int j = 0; j < i; j++) {
      emitChunk(paramTimeline, j, paramSink);
    }
    if (bool)
    {
      List<CueItem> localList2 = paramTimeline.cuesAt(l2);
      long l1 = paramTimeline.eventTimeAt(i);
      long l3 = l2 - paramTimeline.eventTimeAt(i);
      paramSink.accept(new TimedCues(l1, l3, localList2));
    }
  }
}
