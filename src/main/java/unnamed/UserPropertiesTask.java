/*
 * Task run through the measurement client. It asks the client's remote service for the user
 * properties of an app id and origin, optionally including internal ones, with results going to
 * the callback. On error the callback receives null instead.
 */
package unnamed;

public final class UserPropertiesTask extends MeasurementClient.Task
{
    public final String appId;
    public final String origin;
    public final boolean includeInternal;
    public final BundleReceiver callback;
    public final MeasurementClient service;
    
    public UserPropertiesTask(final MeasurementClient service, final String appId, final String origin, final boolean includeInternal, final BundleReceiver callback) {
        // The qualified super call binds this inner task to the given client instance, with true
        // passed as is.
        service.super(true);
        this.appId = appId;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.service = service;
    }
    
    @Override
    public final void execute() {
        final MeasurementService remote = this.service.remoteService;
        // execute needs the client's remote service to be set already; Checks.notNull is applied
        // to it before the call.
        Checks.notNull(remote);
        remote.getUserProperties(this.appId, this.origin, this.includeInternal, this.callback);
    }
    
    @Override
    public final void onError() {
        // Delivering null keeps the callback answered when the remote call cannot be made.
        this.callback.receive(null);
    }
}
