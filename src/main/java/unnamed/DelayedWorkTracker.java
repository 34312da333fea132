/*
 * Groups the work scheduler, clock and dispatcher with a map of pending work that starts empty.
 * The log tag is built once, from a fixed name, through LogTags.prefixed.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker
{
  public static final String TAG;
  public final TimeSource clock;
  public final TaskDispatcher dispatcher;
  public final HashMap pendingWork;
  public final WorkScheduler workScheduler;
  
  static
  {
    String str = LogTags.prefixed("DelayedWorkTracker");
    TAG = str;
  }
  
  public DelayedWorkTracker(WorkScheduler paramWorkScheduler, TimeSource paramTimeSource, TaskDispatcher paramTaskDispatcher)
  {
    workScheduler = paramWorkScheduler;
    clock = paramTimeSource;
    dispatcher = paramTaskDispatcher;
    pendingWork = new HashMap<>();
  }
}
