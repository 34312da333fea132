/*
 * Fetches user properties from a remote measurement service and delivers a Bundle to the receiver
 * on every path. With no connected service an error is logged and an empty Bundle is delivered,
 * and a RemoteException is logged the same way. On success the returned properties are converted
 * with PropertyBundles.toBundle and the client is told the remote call completed.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class FetchUserPropertiesTask implements Runnable {
    public final MeasurementServiceClient client;
    public final String origin;
    public final String namePrefix;
    public final AppMetadata appMetadata;
    public final boolean includeInternal;
    public final BundleReceiver receiver;

    public FetchUserPropertiesTask(MeasurementServiceClient client, String origin, String namePrefix, AppMetadata appMetadata, boolean includeInternal, BundleReceiver receiver) {
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.appMetadata = appMetadata;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppMetadata appMetadata = this.appMetadata;
        String str = this.origin;
        BundleReceiver bundleReceiver = this.receiver;
        MeasurementServiceClient measurementServiceClient = this.client;
        Bundle bundle = new Bundle();
        // The service reference is read once, so the whole call uses a single reference even if
        // the field changes meanwhile.
        MeasurementService measurementService = measurementServiceClient.remoteService;
        try {
            try {
                if (measurementService == null) {
                    measurementServiceClient.getLogger().error.log(str, "Failed to get user properties; not connected to service", this.namePrefix);
                } else {
                    bundle = PropertyBundles.toBundle(measurementService.getUserProperties(str, this.namePrefix, this.includeInternal, appMetadata));
                    measurementServiceClient.onRemoteCallCompleted();
                }
            } catch (RemoteException e) {
                measurementServiceClient.getLogger().error.log(str, "Failed to get user properties; remote exception", e);
            }
        } finally {
            // Delivery sits in finally, so the receiver gets a Bundle after success, a logged
            // failure, or an unchecked exception.
            measurementServiceClient.getUtils().deliverBundle(bundleReceiver, bundle);
        }
    }
}
