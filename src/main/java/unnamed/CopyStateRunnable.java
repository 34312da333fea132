/*
 * Copies the tracker's latestValue into currentValue when run; the value is read at run time, not
 * at construction.
 */
package unnamed;

public final class CopyStateRunnable implements Runnable {
    public final ValueTracker tracker;

    public CopyStateRunnable(ValueTracker tracker) {
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.tracker.currentValue = this.tracker.latestValue;
    }
}
