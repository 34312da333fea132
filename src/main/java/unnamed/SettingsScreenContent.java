/*
 * Composes the settings screen from the activity's view model. It collects uiState as
 * lifecycle-aware state and passes it, with a back action, to SettingsScreen. The back action
 * wraps the view model's onNavigateBack and stays remembered until a different view model instance
 * appears.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsScreen;
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsViewModel;

public final class SettingsScreenContent implements ComposeBiFunction {
    public final SettingsActivity activity;

    public SettingsScreenContent(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int changed = (Integer) i;
        int forceFlag = changed & 1;
        int stateBits = changed & 3;
        int stable = SettingsActivity.stable;
        // The body runs unless the low two flag bits are exactly 2. Example: flags 2 give false.
        if (composer2.shouldExecute(forceFlag, stateBits != 2)) {
            SettingsActivity settingsActivity = this.activity;
            SettingsViewModel.UiState uiState = (SettingsViewModel.UiState) LifecycleStates.collect(settingsActivity.getViewModel().uiState, composer2).getValue();
            SettingsViewModel viewModel = settingsActivity.getViewModel();
            boolean viewModelChanged = composer2.changedInstance(viewModel);
            Object navigateBack = composer2.rememberedValue();
            if (viewModelChanged || navigateBack == Composer.Companion.Empty) {
                // The strings name the wrapped method and its JVM signature for the reference
                // wrapper.
                navigateBack = new SettingsActivity.NavigateBackAction(0, viewModel, SettingsViewModel.class, "onNavigateBack", "onNavigateBack()Lkotlinx/coroutines/Job;", 8);
                composer2.updateRememberedValue(navigateBack);
            }
            ValueSupplier onNavigateBack = (ValueSupplier) navigateBack;
            SettingsViewModel.UiState initial = SettingsViewModel.UiState.INITIAL;
            SettingsScreen.render(uiState, onNavigateBack, composer2, 8);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
