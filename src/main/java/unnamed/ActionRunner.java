/*
 * Bundles seven small deferred actions behind one ComposeSupplier. The constructor fixes a kind
 * code and a target object, and get() casts the target to the type that kind expects and runs the
 * matching branch. Kinds 0 to 5 each have a case, and any other value falls to the default
 * feature-metadata lookup. Branches with side effects return UnitValue.INSTANCE, while kind 2,
 * kind 3 and the default return a looked-up value.
 */
package unnamed;

import com.dorvedor.bluetooth.arch.api.SerializerManager;
import com.dorvedor.bluetooth.arch.ble.BleRequest;
import com.dorvedor.mon.presentation.ui.base.BaseActivity;
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.coordinator.OnboardingCoordinator;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsViewModel;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlFlow;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlViewModel;

import java.util.regex.Pattern;

public final class ActionRunner implements ComposeSupplier {
    /**
     * Selects the branch in get(); if the target's real type does not match what that kind's case
     * expects, the cast fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Turns off certificate pinning and reloads the screen
                BaseActivity screen = (BaseActivity) obj;
                Pattern pattern = BaseActivity.INPUT_PATTERN;
                PreferenceStore preferences = screen.getPreferences();
                // Without a preference store the flag is not written, but the screen is still
                // reloaded.
                if (preferences != null) {
                    preferences.putBoolean("com.dorvedor.mon.app.preferences.ssl_pinning_enabled", false);
                }
                screen.reload();
                return UnitValue.INSTANCE;
            case 1:
                DeviceControlViewModel viewModel = (DeviceControlViewModel) obj;
                // Starts DeviceControlFlow.LaunchTask in the view model's scope on the view
                // model's own dispatcher.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), viewModel.dispatcher, null, new DeviceControlFlow.LaunchTask(viewModel, null), 2);
                return UnitValue.INSTANCE;
            case 2:
                StateHolder holder = (StateHolder) obj;
                return holder.state.current();
            case 3:
                OnboardingCoordinator coordinator = (OnboardingCoordinator) obj;
                // The registry entry is cast, so an entry of another type throws, while a missing
                // null entry is simply returned as null.
                return (ServerNotificationConfig) coordinator.getFeatureRegistry().get(FeatureKey.SERVER_NOTIFICATION);
            case 4:
                BleRequestQueue queue = (BleRequestQueue) obj;
                // Timeout path: log the pending request, notify its callback, clear the slot, then
                // report completion; each step tolerates a null request or a null callback.
                BleRequest bleRequest = queue.currentRequest;
                if (bleRequest != null) {
                    BleLogger.log(BleLogger.Category.Request, "TIMEOUT", bleRequest.toJson());
                }
                BleRequest bleRequest2 = queue.currentRequest;
                BleRequest.BleCallback callback2;
                if (bleRequest2 != null && (callback2 = bleRequest2.getCallback()) != null) {
                    callback2.onTimeout();
                }
                // Cleared before bleRequestCompleted runs, so if the completion callback puts a
                // request in currentRequest, this line does not wipe it out.
                queue.currentRequest = null;
                SerializerManager.SendBleRequestCallback sendBleRequestCallback = queue.completionCallback;
                if (sendBleRequestCallback != null) {
                    sendBleRequestCallback.bleRequestCompleted();
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            case 5:
                ((ActionHandler) obj).handle(ConnectionEvent.Dismissed.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                FeatureSource source = (FeatureSource) obj;
                ViewModelFactory factory = ScoreDetailsViewModel.FACTORY;
                return (FeatureMetadataConfig) source.getFeatureRegistry().get(FeatureKey.FEATURE_METADATA);
        }
    }
}
