/*
 * Supplier with three actions chosen by the index: 0 builds a view model factory for the
 * permissions screen, seeded with the launching intent's extras; 1 sets a state value to HIDDEN;
 * any other index updates the settings view model's UI state.
 */
package unnamed;

import android.os.Bundle;

import com.dorvedor.mon.presentation.workflow.patient.holistichealthpermissions.HolisticHealthPermissionsActivity;
import com.dorvedor.mon.presentation.workflow.patient.holistichealthpermissions.HolisticHealthPermissionsViewModel;
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsViewModel;

public final class HolisticPermissionsSupplier implements ComposeSupplier {
    public final int index;
    public final Object target;

    public HolisticPermissionsSupplier(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // unnamed.ComposeSupplier
    public final Object get() {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                HolisticHealthPermissionsActivity holisticHealthPermissionsActivity = (HolisticHealthPermissionsActivity) obj;
                int i2 = HolisticHealthPermissionsActivity.STABILITY_FLAGS;
                Bundle extras = holisticHealthPermissionsActivity.getIntent().getExtras();
                ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
                // getExtras returns null when the intent carries none, and that value is passed to
                // the initializer as it is.
                ExtrasInitializer initializer = new ExtrasInitializer(1, extras);
                factoryBuilder.addInitializer(ClassReferences.FACTORY.getKotlinClass(HolisticHealthPermissionsViewModel.class), initializer);
                return factoryBuilder.build();
            case 1:
                ((MutableStateValue) obj).setValue(VisibilityState.HIDDEN);
                return Unit.INSTANCE;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int i3 = SettingsActivity.STABILITY_FLAGS;
                AtomicStateFlow uiState = settingsActivity.getViewModel().uiState;
                Object value;
                // Compare-and-set loop: it rereads the state and retries until no other writer
                // replaced it between the read and the write, so concurrent updates are not lost.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, SettingsViewModel.UiState.copy((SettingsViewModel.UiState) value, false, null, null, 9)));
                return Unit.INSTANCE;
        }
    }
}
