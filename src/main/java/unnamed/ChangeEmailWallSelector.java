/*
 * Supplies a destination chosen by a fixed variant code: 0 yields
 * ChangeEmailWallDestination.INSTANCE, and every other value yields DefaultDestination.INSTANCE.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.changeemail.ChangeEmailWallActivity;

public final class ChangeEmailWallSelector implements ComposeSupplier {
    public final int variant;

    public ChangeEmailWallSelector(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                int i = ChangeEmailWallActivity.stability;
                return ChangeEmailWallDestination.INSTANCE;
            default:
                return DefaultDestination.INSTANCE;
        }
    }
}
