/*
 * Supplier that always returns the default app-update configuration.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.authentication.appupdate.AppUpdateConfig;

public final class DefaultAppUpdateProvider implements ValueSupplier {
    @Override
    public final Object get() {
        return AppUpdateConfig.DEFAULT;
    }
}
