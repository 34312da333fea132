/*
 * Captures one screen transition so a tracker can process it whenever the runnable is run. run
 * records the screen and logs it with the captured timestamp and immediate flag, then loads flags.
 * Only when the SCREEN_UPDATES feature is enabled does it update the screen against the previous
 * one.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final ScreenInfo screen;
    public final long timestamp;
    public final boolean immediate;
    /**
     * Read only when the SCREEN_UPDATES check passes; otherwise it goes unused.
     */
    public final ScreenInfo previousScreen;
    public final ScreenTracker tracker;

    public DeferredRunnable(ScreenTracker tracker, ScreenInfo screen, long timestamp, boolean immediate, ScreenInfo previousScreen) {
        this.screen = screen;
        this.timestamp = timestamp;
        this.immediate = immediate;
        this.previousScreen = previousScreen;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ScreenTracker tracker = this.tracker;
        ScreenInfo screen = this.screen;
        tracker.recordScreen(screen);
        // The third flag is always false here; only immediate varies from one instance to another.
        ScreenTracker.logScreen(tracker, screen, this.timestamp, false, this.immediate);
        FlagsLoader.load();
        if (tracker.service.config.isEnabled(null, FeatureFlags.SCREEN_UPDATES)) {
            ScreenTracker.updateScreen(tracker, screen, this.previousScreen);
        }
    }
}
