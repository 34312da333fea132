/*
 * Handles a machine selection event. It wraps the activity, the event and the presenter in a
 * PermissionResultCallback and hands that callback to the activity's permission manager through
 * getAndCheck.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup.MachineSetupActivity;
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup.MachineSetupPresenter;

public final class MachineSetupHandler implements ComposeFunction {

    public final MachineSetupActivity activity;
    public final MachineSetupPresenter presenter;

    public MachineSetupHandler(MachineSetupActivity machineSetupActivity, MachineSetupPresenter presenter) {
        this.activity = machineSetupActivity;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only Selection events are accepted; any other type throws ClassCastException.
        SetupFlow.Event.MachineEvent.Selection event = (SetupFlow.Event.MachineEvent.Selection) obj;
        // forces class initialization
        int i = MachineSetupActivity.CLASS_INIT;
        MachineSetupActivity machineSetupActivity;
        // The activity is assigned inline so the same reference is passed to the callback and then
        // used for its permission manager.
        PermissionResultCallback callback = new PermissionResultCallback(machineSetupActivity = this.activity, event, this.presenter);
        PermissionRequest result = machineSetupActivity.permissionManager.getAndCheck(callback);
        return Unit.INSTANCE;
    }
}
