package unnamed;

import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine.MachineActivity;

/**
 * kind 0 returns the launch value d.y. Any other kind returns the machine value e.J.
 */
public final class ProviderLambda implements ComposeSupplier {
    public final int kind;

    public ProviderLambda(int i) {
        this.kind = i;
    }

    private static Object launchProvider() {
        // The static fields are read before the value is returned.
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
}
