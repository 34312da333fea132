/*
 * Composable content for the response history screen: it sets the system bar colour to BLUE,
 * builds three callbacks bound to the activity, and passes them with the state to
 * CciResponseHistoryScreen. Each callback is cached in the composer's remembered slots and rebuilt
 * only when the activity instance has changed or the slot is still empty, so recompositions reuse
 * the same handler objects. When the composer reports that the body need not run, the group is
 * skipped.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.CCIResponseHistoryActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.CCIResponseHistoryActivity$BackPressedReference;

public final class CciHistoryContentLambda implements ComposeLambda {
    public final CciHistoryState state;
    public final CCIResponseHistoryActivity activity;

    public CciHistoryContentLambda(CciHistoryState state, CCIResponseHistoryActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = CCIResponseHistoryActivity.STABILITY_FLAGS;
        // The first argument is the lowest bit of the changed mask, and the second is whether its
        // low two bits differ from 2; for intValue 2 these are 0 and false, for 3 they are 1 and
        // true.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            SystemBarColorKt.SetSystemBarColor(BarColor.BLUE, null, composer, 6, 2);
            CCIResponseHistoryActivity cCIResponseHistoryActivity = this.activity;
            boolean x = composer.changed(cCIResponseHistoryActivity);
            Object v = composer.rememberedValue();
            ComposerEmpty composerEmpty = Composer.Companion.Empty;
            // Remembered values are read by position within the group, so the three remember
            // blocks must keep this order on every composition.
            if (x || v == composerEmpty) {
                v = new DispatchingActionHandler(0, cCIResponseHistoryActivity);
                composer.updateRememberedValue(v);
            }
            ActionHandler actionHandler = (ActionHandler) v;
            boolean x2 = composer.changed(cCIResponseHistoryActivity);
            Object v2 = composer.rememberedValue();
            if (x2 || v2 == composerEmpty) {
                v2 = new ForwardingActionHandler(0, cCIResponseHistoryActivity);
                composer.updateRememberedValue(v2);
            }
            ActionHandler actionHandler2 = (ActionHandler) v2;
            boolean x3 = composer.changed(cCIResponseHistoryActivity);
            Object v3 = composer.rememberedValue();
            if (x3 || v3 == composerEmpty) {
                // A function reference to the activity's onBackPressed, handed to the screen as
                // its back callback.
                v3 = new CCIResponseHistoryActivity$BackPressedReference(0, cCIResponseHistoryActivity, CCIResponseHistoryActivity.class, "onBackPressed", "onBackPressed()V", 0);
                composer.updateRememberedValue(v3);
            }
            CciResponseHistoryScreenKt.CciResponseHistoryScreen(this.state, actionHandler, actionHandler2, (ComposeSupplier) ((FunctionReference) v3), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
