/*
 * Holds the composable bodies for two screens, picked by switchId; each takes the Composer and its
 * change flags and returns lwh.a. Case 0 places an additional-registration fragment's content in
 * gpg.a, through a FragmentContentLambda wrapped by us2.b. The other case renders the sleep-test
 * failure mitigation screen. It reads the view model's UI state, builds a titled list of seven
 * sections from string resources, and passes the loading flag and a remembered action lambda to
 * the screen. It then connects a remembered event handler to the view model's events. Both cases
 * only call D() when o returns false.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation.SleepTestFailureMitigationActivity;
import com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation.SleepTestFailureMitigationActivity$EventHandler;
import com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation.SleepTestFailureMitigationScreenKt;
import com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation.SleepTestFailureMitigationViewModel;
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.additionalregistration.AdditionalRegistrationFragment;
import com.dorvedor.myair.apac.R;

import java.util.List;

public final class ComposeContentLambda implements ComposeBiFunction {
    public final int switchId;
    public final Object capturedValue;

    /**
     * switchId picks the branch in invoke. capturedValue must be an AdditionalRegistrationFragment
     * for 0 and a SleepTestFailureMitigationActivity for any other value, or the cast below fails.
     */
    public ComposeContentLambda(int switchId, Object capturedValue) {
        this.switchId = switchId;
        this.capturedValue = capturedValue;
    }

    @Override // unnamed.ComposeBiFunction
    public final Object invoke(Object p1, Object p2) {
        int switchId = this.switchId;
        Object capturedValue = this.capturedValue;
        switch (switchId) {
            case 0:
                AdditionalRegistrationFragment additionalRegistrationFragment = (AdditionalRegistrationFragment) capturedValue;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The second argument is false only when the two low flag bits are exactly 2. For
                // example, changed 2 (binary 10) gives false, while 0, 1 or 3 give true; bit 0 is
                // passed on its own as the first argument.
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    // The inner content comes from a FragmentContentLambda over the same fragment,
                    // wrapped by us2.b together with the composer.
                    gpg.a(mwf.c, null, 0L, 0L, 0.0f, 0.0f, null, us2.b(-1268979190, new FragmentContentLambda(0, additionalRegistrationFragment), composer), composer, 12582918, 126);
                } else {
                    composer.D();
                }
                return lwh.a;
            default:
                SleepTestFailureMitigationActivity sleepTestFailureMitigationActivity = (SleepTestFailureMitigationActivity) capturedValue;
                // The view model is reached through this lazy holder each time it is needed;
                // getValue() is called twice below, once for uiState and once for events.
                hei viewModelLazy = sleepTestFailureMitigationActivity.viewModel;
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                int stable = SleepTestFailureMitigationActivity.$stable;
                // This is the same flag test as in case 0; when it fails, only D() runs.
                if (composer2.o(changed2 & 1, (changed2 & 3) != 2)) {
                    org_2.a(zfg.WHITE, null, composer2, 6, 2);
                    // hd6.c reads the view model's uiState through the composer; its value
                    // supplies isLoading further down.
                    geg uiState = hd6.c(((SleepTestFailureMitigationViewModel) viewModelLazy.getValue()).uiState, composer2);
                    String string = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title);
                    // The array has exactly seven slots. Slot 0 gets description 1 with a null
                    // title and the value 6. Slots 1 to 6 get the description and title pairs 2 to
                    // 7 with the value 4. Adding a section means growing the array and filling the
                    // new slot.
                    SleepTestFailureMitigationActivity.Content.Section[] sections = new SleepTestFailureMitigationActivity.Content.Section[7];
                    String string2 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_1);
                    sections[0] = new SleepTestFailureMitigationActivity.Content.Section(6, string2, null);
                    String string3 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_2);
                    String string4 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_2);
                    // Section arguments are (int, text, title), so each description string comes
                    // before its title.
                    SleepTestFailureMitigationActivity.Content.Section section2 = new SleepTestFailureMitigationActivity.Content.Section(4, string4, string3);
                    String string5 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_3);
                    String string6 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_3);
                    SleepTestFailureMitigationActivity.Content.Section section3 = new SleepTestFailureMitigationActivity.Content.Section(4, string6, string5);
                    String string7 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_4);
                    String string8 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_4);
                    SleepTestFailureMitigationActivity.Content.Section section4 = new SleepTestFailureMitigationActivity.Content.Section(4, string8, string7);
                    String string9 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_5);
                    String string10 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_5);
                    SleepTestFailureMitigationActivity.Content.Section section5 = new SleepTestFailureMitigationActivity.Content.Section(4, string10, string9);
                    String string11 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_6);
                    String string12 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_6);
                    SleepTestFailureMitigationActivity.Content.Section section6 = new SleepTestFailureMitigationActivity.Content.Section(4, string12, string11);
                    String string13 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_title_7);
                    String string14 = sleepTestFailureMitigationActivity.getString(R.string.pre_therapy_test_failure_mitigation_description_text_7);
                    SleepTestFailureMitigationActivity.Content.Section section7 = new SleepTestFailureMitigationActivity.Content.Section(4, string14, string13);
                    sections[1] = section2;
                    sections[2] = section3;
                    sections[3] = section4;
                    sections[4] = section5;
                    sections[5] = section6;
                    sections[6] = section7;
                    // The filled array becomes the section list that Content holds next to the
                    // screen title.
                    List list = pl2.i(sections);
                    SleepTestFailureMitigationActivity.Content content = new SleepTestFailureMitigationActivity.Content(string, list);
                    boolean isLoading = ((SleepTestFailureMitigationViewModel.UiState) uiState.getValue()).isLoading;
                    boolean activityChanged = composer2.x(sleepTestFailureMitigationActivity);
                    Object onAction = composer2.v();
                    Object empty = Composer.a.a;
                    // The remembered callbacks are created again only when the activity instance changes.
                    if (activityChanged || onAction == empty) {
                        onAction = new ClickActionLambda(4, sleepTestFailureMitigationActivity);
                        composer2.p(onAction);
                    }
                    // The screen receives the static content, the remembered action callback cast
                    // to ValueSupplier, and the current loading flag from the UI state.
                    SleepTestFailureMitigationScreenKt.SleepTestFailureMitigationScreen(content, (ValueSupplier) onAction, isLoading, composer2, 0);
                    w72 events = ((SleepTestFailureMitigationViewModel) viewModelLazy.getValue()).events;
                    boolean activityChanged2 = composer2.x(sleepTestFailureMitigationActivity);
                    Object eventHandler = composer2.v();
                    // This second stored slot is read after the action lambda's slot, so the two
                    // remember blocks must keep their order. The handler is created with a null
                    // second argument.
                    if (activityChanged2 || eventHandler == empty) {
                        eventHandler = new SleepTestFailureMitigationActivity$EventHandler(sleepTestFailureMitigationActivity, null);
                        composer2.p(eventHandler);
                    }
                    // The view model's events and the stored handler both go to rf6.a on each pass
                    // through this branch.
                    rf6.a(events, (ComposeBiFunction) eventHandler, composer2, 0);
                } else {
                    composer2.D();
                }
                return lwh.a;
        }
    }
}
