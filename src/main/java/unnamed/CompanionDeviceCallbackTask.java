/*
 * Runnable built around a companion-device callback, which it keeps in the callback field.
 */
package unnamed;

import com.dorvedor.bluetooth.arch.api.CompanionDeviceCallback;

public final class CompanionDeviceCallbackTask implements Runnable {
    public final CompanionDeviceCallback callback;

    public CompanionDeviceCallbackTask(CompanionDeviceCallback companionDeviceCallback, CompanionCallbackSource source) {
        this.callback = companionDeviceCallback;
    }

    @Override
    public final void run() {
        throw null;
    }
}
