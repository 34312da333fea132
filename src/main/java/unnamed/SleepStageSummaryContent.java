/*
 * Composable body for the sleep-stage summary top bar. The bar is full width and shows the session
 * title, a loading indicator tied to the UI state, and a back action bound to the activity's
 * onHandleBackPress. The back callback lives in a remembered slot and is recreated only when the
 * activity instance changes.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage.SleepStageSummaryActivity;

public final class SleepStageSummaryContent implements Lambda2 {
    public final SleepStageSummaryActivity activity;
    public final StateValue uiState;

    /**
     * Takes the mutable UI state but keeps it only as a read-only StateValue.
     */
    public SleepStageSummaryContent(MutableState mutableState, SleepStageSummaryActivity sleepStageSummaryActivity) {
        this.activity = sleepStageSummaryActivity;
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = SleepStageSummaryActivity.STABLE;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Fetched on every pass rather than remembered.
            ScopeHandle coroutineScope = CoroutineUtils.getCoroutineScope();
            SleepStageSummaryActivity activity = this.activity;
            boolean changed = composer.changedInstance(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new SleepStageSummaryActivity.BackPressFunction(0, activity, SleepStageSummaryActivity.class, "onHandleBackPress", "onHandleBackPress()V", 0);
                composer.updateRememberedValue(rememberedValue);
            }
            BoundFunction boundFunction = (BoundFunction) rememberedValue;
            Style style = Style.PRIMARY;
            // The loading flag is true only while the current state is UiState.Loading; any other
            // value, including null, gives false.
            boolean z = this.uiState.getValue() instanceof UiState.Loading;
            TopBarHelper.TopBar(SizeModifiers.fillMaxWidth(UiModifier.Companion.INSTANCE, 1.0f), com.dorvedor.myair.apac.R.string.sleep_stages_session_title, null, z, coroutineScope, (ValueSupplier) boundFunction, false, null, null, style, 0L, 0L, composer, 54, 6, 7108);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
