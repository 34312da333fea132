/*
 * Single-argument callback whose behaviour is chosen by mode. Mode 0 stores an int into an
 * IntStateHolder; any other mode sends a dismiss event to a streak details screen's view model.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.streakdetails.StreakDetailsFragment;

public final class DualActionHandler implements ComposeFunction {
    public final int mode;
    public final Object target;

    public DualActionHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                // only the low 32 bits of the packed value are passed on
                ((IntStateHolder) obj).setIntValue((int) (((PackedIntPair) arg).packed & 0xffffffffL));
                return Unit.INSTANCE;
            default:
                ((StreakDetailsFragment) obj).viewModel().onEvent(ScreenEvent.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
