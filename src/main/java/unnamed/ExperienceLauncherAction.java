/*
 * Supplier whose behaviour is chosen by an int type. Type 0 launches the experience on an
 * ExperienceLauncherActivity and returns Unit. Type 1 returns the target unchanged, and any other
 * type unwraps a LazyValue.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.authentication.experiencelauncher.ExperienceLauncherActivity;

public final class ExperienceLauncherAction implements ValueSupplier {
    /**
     * Selects the branch in get and decides which class target must be.
     */
    public final int type;
    public final Object target;

    public ExperienceLauncherAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    ExperienceLauncherActivity experienceLauncherActivity = (ExperienceLauncherActivity) target;
                    // forces class initialization
                    int i = ExperienceLauncherActivity.CLASS_INIT;
                    experienceLauncherActivity.launchExperience();
                    return Unit.INSTANCE;
                }
            case 1:
                // The stored object is returned as is, with no cast.
                return target;
            default:
                // Any other type, for example 2, needs target to be a LazyValue, or the cast
                // throws ClassCastException.
                return ((LazyValue) target).getValue();
        }
    }
}
