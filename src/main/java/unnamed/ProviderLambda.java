/*
 * Returns values or runs actions for a stored kind and target through two entry points, j() and
 * invoke(), which read kind independently. j() never touches target and only distinguishes kind 0
 * from the rest. invoke() starts a coroutine in a view model's scope on that view model's
 * dispatcher, sends a Requested event to a handler, or fetches a provider from a registry.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreScreen;
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentContract;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlCoroutine;
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlViewModel;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.splashscreen.MaskSelectionSplashActivity;

/**
 * kind 0 returns the launch value d.y. Any other kind returns the machine value e.J.
 *
 * In invoke(), kind selects the action and the type target must have, and a mismatched pair throws
 * ClassCastException. Values 0 to 3 are fixed, and any other value reads the ValueHolder.
 */
public final class ProviderLambda implements ComposeSupplier {
    public final int kind;
    public final Object target;

    /**
     * Target is null here, so this form fits j(), which never reads target.
     */
    public ProviderLambda(int i) {
        this(i, null);
    }

    public ProviderLambda(int variant, Object target) {
        this.kind = variant;
        this.target = target;
    }

    private static Object launchProvider() {
        // LaunchActivity.e is read into a local that goes nowhere; only d.y is returned.
        String str = LaunchActivity.e;
        return com.dorvedor.mon.presentation.workflow.authentication.launch.d.y;
    }

    private static Object machineProvider() {
        int i = MachineActivity.Q;
        return com.dorvedor.mon.presentation.workflow.patient.equipment.management.machine.e.J;
    }

    @Override
    public final Object j() {
        switch (this.kind) {
            case 0:
                return launchProvider();
            default:
                return machineProvider();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DeviceControlViewModel viewModel = (DeviceControlViewModel) this.target;
                // DeviceControlCoroutine is started in the view model's scope on its dispatcher;
                // null and 2 pass through to CoroutineLaunchers.launch unchanged, and the call
                // returns Unit without a result from the coroutine.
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
                // The providers entry for BLUETOOTH_FG is cast to ConnectionProvider and returned
                // as is.
                return (ConnectionProvider) ((ProviderRegistry) this.target).providers.get(ServiceKind.BLUETOOTH_FG);
            default: {
                ValueHolder it = (ValueHolder) this.target;
                ScreenDescriptor descriptor = ScoreScreen.DESCRIPTOR;
                return it.read();
            }
        }
    }
}
