/*
 * Timeline wrapper that delegates window lookups to the wrapped timeline, then overwrites the
 * returned window's media entry with the stored one, so each window it returns reports this media
 * entry.
 */
package unnamed;

public final class SourceForwardingTimeline extends DelegatingTimeline
{
    public final MediaEntry mediaSource;
    
    public SourceForwardingTimeline(final MediaTimeline timeline, final MediaEntry mediaSource) {
        super(timeline);
        this.mediaSource = mediaSource;
    }
    
    @Override
    public final MediaTimeline.Window getWindow(final int windowIndex, final MediaTimeline.Window window, final long positionProjectionUs) {
        // The delegate fills the window first; the assignment after it makes the stored entry win.
        super.getWindow(windowIndex, window, positionProjectionUs);
        window.media = this.mediaSource;
        final MediaEntry.LocalConfig localConfig = this.mediaSource.localConfig;
        return window;
    }
}
