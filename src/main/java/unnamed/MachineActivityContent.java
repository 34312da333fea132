/*
 * Four-argument composable content for the machine screen. It collects the view model's uiState as
 * state and builds cached callbacks for the view model's onAction and the activity's
 * finishWorkflow. It renders MachineScreen.content and then launches an events effect tied to the
 * activity. Each callback lives in a composer slot and is rebuilt only when its key changes or the
 * slot holds EMPTY.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity;
import com.dorvedor.mon.presentation.workflow.patient.equipment.management.machine.MachineScreen;
import com.dorvedor.mon.presentation.workflow.patient.equipment.management.machine.MachineState;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineViewModel;

public final class MachineActivityContent implements Function4 {

    public final MachineActivity activity;

    public MachineActivityContent(MachineActivity machineActivity) {
        this.activity = machineActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the third argument is used; the other three are ignored.
        Composer composer = (Composer) obj3;
        // forces class initialization
        int i = MachineActivity.CLASS_INIT;
        MachineActivity machineActivity = this.activity;
        // The current MachineState is read on each run from the collected uiState.
        MachineState state = (MachineState) FlowStates.collectAsState(machineActivity.getViewModel().uiState, composer).getValue();
        MachineViewModel viewModel = machineActivity.getViewModel();
        // The onAction reference is keyed on the view model, so a new view model gets a new
        // callback.
        boolean changed = composer.changed(viewModel);
        Object v = composer.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        if (changed || v == empty) {
            MachineActivity.OnActionReference onAction = new MachineActivity.OnActionReference(1, viewModel, MachineViewModel.class, "onAction", "onAction(Lcom/dorvedor/mon/presentation/workflow/patient/equipment/management/machine/InternalMachine$Action;)V", 0);
            composer.updateRememberedValue(onAction);
            v = onAction;
        }
        ComposeFunction onActionFunction = (ComposeFunction) v;
        boolean changed2 = composer.changed(machineActivity);
        Object v2 = composer.rememberedValue();
        // The finishWorkflow reference is keyed on the activity and takes no arguments.
        if (changed2 || v2 == empty) {
            v2 = new MachineActivity.FinishWorkflowReference(0, machineActivity, MachineActivity.class, "finishWorkflow", "finishWorkflow()V", 0);
            composer.updateRememberedValue(v2);
        }
        // The remembered slots are read in this order on every run, so reordering these blocks
        // would hand cached values to the wrong callbacks.
        MachineScreen.content(state, onActionFunction, (ValueSupplier) v2, composer, 0);
        boolean changed3 = composer.changed(machineActivity);
        Object v3 = composer.rememberedValue();
        if (changed3 || v3 == empty) {
            // The effect is created with a null second argument and kept across runs until the
            // activity changes.
            v3 = new MachineActivity.EventsEffect(machineActivity, null);
            composer.updateRememberedValue(v3);
        }
        ActivityEffects.launch(machineActivity, (ComposeFunction) v3, composer, 0);
        return Unit.INSTANCE;
    }
}
