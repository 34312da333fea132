/*
 * When handled, registers a launcher under the stored key and result contract with a callback
 * bound to the shared value state. It stores that launcher in the holder and returns a disposer
 * wrapping the same holder. The handler's argument is ignored.
 */
package unnamed;

public final class CreateSessionFunction implements ActionHandler {
    public final LauncherHolder holder;
    public final ResultRegistry factory;
    public final String key;
    public final ResultContract config;
    public final ValueState scope;
    
    public CreateSessionFunction(final LauncherHolder holder, final ResultRegistry factory, final String key, final ResultContract config, final ValueState scope) {
        this.holder = holder;
        this.factory = factory;
        this.key = key;
        this.config = config;
        this.scope = scope;
    }
    
    @Override
    public final Object handle(final Object o) {
        final ResultCallback callback = new ResultCallback(this.scope);
        // The launcher is written into the holder before the disposer is built, so the returned
        // disposer shares a holder that already holds this registration.
        this.holder.launcher = this.factory.register(this.key, this.config, callback);
        return new LauncherDisposer(this.holder);
    }
}
