/*
 * Supplier that returns a constant chosen by kind: Unit for kind 0, and the SettingsScreen
 * singleton for any other kind.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsScreen;

public final class ConstantSupplier implements ValueSupplier {
    public final int kind;

    public ConstantSupplier(int id) {
        this.kind = id;
    }

    @Override
    public final Object get() {
        // Any nonzero kind, for example 1 or -1, takes the default branch.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                int i = SettingsActivity.INDEX;
                return SettingsScreen.INSTANCE;
        }
    }
}
