/*
 * Handler that ignores its argument, calls removeCallbacks on the host's handler with the stored
 * pending callback, and returns the unit value.
 */
package unnamed;

public final class RemoveCallbackFunction implements ActionHandler {
    public final CallbackHost host;
    public final PendingCallback runnable;
    
    public RemoveCallbackFunction(final CallbackHost host, final PendingCallback runnable) {
        this.host = host;
        this.runnable = runnable;
    }
    
    @Override
    public final Object handle(final Object o) {
        this.host.handler.removeCallbacks(this.runnable);
        return UnitResult.VALUE;
    }
}
