/*
 * Supplier whose get runs one of three actions chosen by the index: 0 resolves the navigation
 * drawer entry from the dashboard fragment's registry, 1 sends MachineEvent.Triggered to a
 * handler, and any other index dismisses a sheet. The target must be the type its branch casts to.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.CardDashboardFragment;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlActivity;

public final class DashboardActionSupplier implements ComposeSupplier {
    public final int index;
    public final Object target;

    public DashboardActionSupplier(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // unnamed.ComposeSupplier
    public final Object get() {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseScreen baseScreen = (CardDashboardFragment) obj;
                ComponentKey componentKey = CardDashboardFragment.COMPONENT_KEY;
                // The resolved value is cast to NavigationEntry, so a registry returning another
                // type makes this throw ClassCastException.
                return (NavigationEntry) baseScreen.getNavigationRegistry().resolve(NavigationTarget.NAVIGATION_DRAWER);
            case 1:
                ((ActionHandler) obj).handle(com.dorvedor.mon.presentation.workflow.patient.equipment.management.machine.MachineEvent.Triggered.INSTANCE);
                return Unit.INSTANCE;
            default:
                DismissibleSheet dismissibleSheet = (DismissibleSheet) obj;
                String str = TherapyControlActivity.TAG;
                dismissibleSheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
