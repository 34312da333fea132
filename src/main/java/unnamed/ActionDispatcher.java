/*
 * Routes one callback entry point to one of two behaviors, chosen by the variant given at
 * construction. Variant 0 treats the target as a screen name and applies it to the ScreenScope
 * argument. Every other variant treats the target as a NewEquipmentActivity and reacts to a
 * navigation event argument by finishing the activity, in some cases after starting another
 * screen. The target and argument must match the variant, or the casts in invoke throw
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;

import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentViewModel;
import com.dorvedor.mon.presentation.workflow.patient.equipment.mask.MaskWizardActivity;

public final class ActionDispatcher implements ActionHandler {
    /**
     * Selects the branch in invoke: 0 for screen naming, any other value for equipment navigation.
     */
    public final int variant;
    /**
     * Holds either a String screen name or a NewEquipmentActivity, depending on variant; it is
     * stored as Object and cast in invoke.
     */
    public final Object target;

    public ActionDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                String screenName = (String) this.target;
                ScreenScope analyticsScreen = (ScreenScope) argument;
                ScreenScopes.prepare(analyticsScreen);
                ScreenNames.setName(analyticsScreen, screenName);
                return Unit.INSTANCE;
            default:
                final NewEquipmentActivity newEquipmentActivity = (NewEquipmentActivity) this.target;
                NewEquipmentViewModel.NavigationEvent event = (NewEquipmentViewModel.NavigationEvent) argument;
                int stability = NewEquipmentActivity.STABILITY;
                // Events are compared with equals against singleton instances. Close only finishes
                // the activity; the other two known events start a screen first and then finish.
                if (event.equals(NewEquipmentViewModel.NavigationEvent.Close.INSTANCE)) {
                    newEquipmentActivity.finish();
                } else if (event.equals(NewEquipmentViewModel.NavigationEvent.SelectDevice.INSTANCE)) {
                    Navigation.start(newEquipmentActivity, new Intent(newEquipmentActivity, SelectDeviceActivity.class), TransitionType.Push);
                    newEquipmentActivity.finish();
                } else {
                    // Any event other than the three known singletons reaches BranchErrors.noMatch
                    // and returns null instead of Unit.
                    if (!event.equals(NewEquipmentViewModel.NavigationEvent.MaskWizard.INSTANCE)) {
                        BranchErrors.noMatch();
                        return null;
                    }
                    Intent intent = new Intent(newEquipmentActivity, MaskWizardActivity.class);
                    // Launch flags are added only to the mask wizard intent, not to the device
                    // selection intent.
                    intent.addFlags(603979776);
                    Navigation.start(newEquipmentActivity, intent, TransitionType.Push);
                    newEquipmentActivity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
