/*
 * Puts one of three zero-argument actions behind ComposeSupplier, chosen by kind and applied to a
 * single stored target. j() casts target to the type its kind expects. Kind 0 looks up
 * opf.SERVER_NOTIFICATION through a view model, kind 1 returns a c9f field, and every other kind
 * dismisses the sleep-test exit alert. A kind paired with a target of the wrong type fails with
 * ClassCastException inside j().
 */
package unnamed;

import com.dorvedor.onboarding.postauth.ui.sleeptestfortherapy.SleepTestForTherapyActivity;

public final class ConsumerProviderLambda implements ComposeSupplier {
    public final int kind;
    public final Object target;

    public ConsumerProviderLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result is whatever r().a returns for SERVER_NOTIFICATION, cast to fhf, so a different
     * stored type fails here rather than at the caller.
     */
    private static Object notificationSetting(ei0 viewModel) {
        e88 maskKey = com.dorvedor.mon.presentation.workflow.patient.equipment.management.mask.e.L;
        return (fhf) viewModel.r().a(opf.SERVER_NOTIFICATION);
    }

    private static Object fieldValue(c9f source) {
        return source.I;
    }

    /**
     * q is called with the cancel event name once, before the loop, so a retried swap never
     * repeats it; lwh.a is returned as the completion value.
     */
    private static Object dismissExitAlert(SleepTestForTherapyActivity sleepTestActivity) {
        int i = SleepTestForTherapyActivity.stable;
        com.dorvedor.onboarding.postauth.ui.sleeptestfortherapy.a action = sleepTestActivity.c0();
        action.q("exit_additional_info_alert_cancel");

        ieg stateFlow = action.exitAlertState;
        com.dorvedor.onboarding.postauth.ui.sleeptestfortherapy.a.ExitAlertState dialogState;
        Object currentState;
        // Retry until the state is swapped to DISMISS without a concurrent update.
        do {
            currentState = stateFlow.getValue();
            dialogState = (com.dorvedor.onboarding.postauth.ui.sleeptestfortherapy.a.ExitAlertState) currentState;
        } while (!stateFlow.k(currentState, com.dorvedor.onboarding.postauth.ui.sleeptestfortherapy.a.ExitAlertState.DISMISS));
        return lwh.a;
    }

    @Override
    public final Object j() {
        // Any kind other than 0 or 1 reaches the default branch, so an unexpected kind is treated
        // as the dismiss action and needs a SleepTestForTherapyActivity target.
        switch (this.kind) {
            case 0:
                return notificationSetting((com.dorvedor.mon.presentation.workflow.patient.equipment.management.mask.e) this.target);
            case 1:
                return fieldValue((c9f) this.target);
            default:
                return dismissExitAlert((SleepTestForTherapyActivity) this.target);
        }
    }
}
