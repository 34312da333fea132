/*
 * A Compose callback that renders the snap-reorder button bar from the UI state. The primary label
 * is chosen from the primary action, and a cached supplier forwards presses to the handler. A back
 * button with its own cached callback is added only when showBack is set.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.entry.SnapReorderEntryComposables;
import com.dorvedor.mon.presentation.workflow.patient.equipment.snapreorder.entry.SnapReorderEntryUiState;
import com.dorvedor.myair.apac.R;

public final class SnapReorderButtonsContent implements ComposeLambda {
    public final SnapReorderEntryUiState uiState;
    public final ActionHandler actionHandler;

    public SnapReorderButtonsContent(SnapReorderEntryUiState uiState, ActionHandler actionHandler) {
        this.uiState = uiState;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless bits 3 of the flags equal 2: flags 2 go to composer.D(), while
        // flags 0, 1 or 3 render.
        if (composer.o(intValue & 1, (intValue & 3) != 2)) {
            SnapReorderEntryUiState.Buttons buttons = this.uiState.buttons;
            int i;
            // Each primary action maps to one string resource. An unmatched value calls
            // BranchGuard.fail() and returns null instead of Unit.
            switch (buttons.primaryAction) {
                case NEXT:
                    i = R.string.snap_reorder_next_button;
                    break;
                case REVIEW_ORDER:
                    i = R.string.snap_reorder_insurance_screen_review_order_button;
                    break;
                case PLACE_ORDER:
                    i = R.string.snap_reorder_review_screen_place_order_button;
                    break;
                default:
                    BranchGuard.fail();
                    return null;
            }
            String text = StringResources.stringResource(composer, i);
            ActionHandler actionHandler = this.actionHandler;
            boolean changed = composer.L(actionHandler);
            Object remembered = composer.v();
            Object empty = Composer.a.a;
            // ForwardingSupplier is rebuilt and passed to composer.p only when composer.L returns
            // true for the handler or composer.v returns the Composer.a.a object held in empty.
            if (changed || remembered == empty) {
                remembered = new ForwardingSupplier(2, actionHandler);
                composer.p(remembered);
            }
            ComposeSupplier composeSupplier = (ComposeSupplier) remembered;
            boolean enabled = buttons.primaryEnabled;
            SecondaryButton secondaryButton = null;
            if (buttons.showBack) {
                // Both branches call composer.M with their own constant and then composer.F, the
                // hidden-back branch included; keep that pairing when changing either branch.
                composer.M(1210392071);
                String backText = StringResources.stringResource(composer, R.string.snap_reorder_back_button);
                boolean backEnabled = buttons.backEnabled;
                boolean backChanged = composer.L(actionHandler);
                Object backRemembered = composer.v();
                if (backChanged || backRemembered == empty) {
                    backRemembered = new ForwardingCallback(1, actionHandler);
                    composer.p(backRemembered);
                }
                secondaryButton = new SecondaryButton((ComposeSupplier) backRemembered, backText, backEnabled);
                composer.F();
            } else {
                composer.M(1210672713);
                composer.F();
            }
            // secondaryButton is null when showBack is false, and the extra content slot is filled
            // only when showExtraContent is true.
            ButtonBar.render(text, composeSupplier, null, enabled, false, secondaryButton, new ButtonBarStyle(buttons.styleStart, buttons.styleEnd), buttons.showExtraContent ? SnapReorderEntryComposables.extraContent : null, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
