/*
 * Renders the care check-in row inside a list item. When the composer says the body must run, it
 * reuses or rebuilds a click action and draws the row; otherwise it skips the group.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.ProfileRows;

public final class CareCheckInRowLambda implements ComposeTriFunction {
    public final ActionHandler onCheckInClick;

    public CareCheckInRowLambda(ActionHandler onCheckInClick) {
        this.onCheckInClick = onCheckInClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope config = (ItemScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int $changed = ((Number) obj3).intValue();
        // Fails with NullPointerException if the item scope is null.
        config.getClass();
        if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            ActionHandler onCheckInClick = this.onCheckInClick;
            boolean invalid$iv = composer.changedInstance(onCheckInClick);
            Object value$iv = composer.rememberedValue();
            // The click action is rebuilt only when the handler instance has changed or no value
            // has been stored yet; otherwise the cached one is reused.
            if (invalid$iv || value$iv == ComposeContext.Defaults.EMPTY) {
                value$iv = new CareCheckInClickAction(1, onCheckInClick);
                composer.updateRememberedValue(value$iv);
            }
            ProfileRows.row(com.dorvedor.myair.apac.R.drawable.ic_care_check_in, com.dorvedor.myair.apac.R.string.profile_list_care_check_in_row_title, (ComposeSupplier) value$iv, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
