package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreScreen;
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentContract;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlCoroutine;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlViewModel;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.splashscreen.MaskSelectionSplashActivity;

/**
 * variant selects the action and the type target must have, and a mismatched pair throws
 * ClassCastException. Values 0 to 3 are fixed, and any other value reads the ValueHolder.
 */
public final class ProviderLambda implements ComposeSupplier {
    public final int variant;
    public final Object target;

    public ProviderLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DeviceControlViewModel viewModel = (DeviceControlViewModel) this.target;
                // Launched on the scope and dispatcher taken from the view model itself.
                CoroutineLaunchers.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new DeviceControlCoroutine(viewModel, null), 2);
                return Unit.INSTANCE;
            }
            case 1:
                ((ActionHandler) this.target).invoke(EquipmentContract.Event.Requested.INSTANCE);
                return Unit.INSTANCE;
            case 2: {
                MaskSelectionSplashActivity activity = (MaskSelectionSplashActivity) this.target;
                int stability = MaskSelectionSplashActivity.STABILITY;
                MaskSelectionViewModel viewModel = activity.getViewModel();
                CoroutineLaunchers.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new MaskSelectionCoroutine(viewModel, null), 2);
                return Unit.INSTANCE;
            }
            case 3:
                // Returns the entry registered under BLUETOOTH_FG, cast to ConnectionProvider.
                return (ConnectionProvider) ((ProviderRegistry) this.target).providers.get(ServiceKind.BLUETOOTH_FG);
            default: {
                ValueHolder it = (ValueHolder) this.target;
                ScreenDescriptor descriptor = ScoreScreen.DESCRIPTOR;
                return it.read();
            }
        }
    }
}
