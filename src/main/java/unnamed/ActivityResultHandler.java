/*
 * Dispatches one callback to one of three screens, chosen by the index given at construction, with
 * target holding the screen that branch casts to. Index 0 reacts to a device update result, index
 * 1 logs a trends row expand or collapse for the history screen, and any other index routes
 * notification screen events. Each branch returns Unit.INSTANCE once it handles its input. For an
 * event it does not recognise, the notifications branch calls WhenBranches.noMatch and, if that
 * call returns, yields null.
 */
package unnamed;

import android.content.Intent;

import com.dorvedor.mon.presentation.ui.base.BaseActivity;
import com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.ConnectConfirmationActivity;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryFragment;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation.DeviceUpdateConfirmationActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.NotificationsContract;

public final class ActivityResultHandler implements ActionHandler {
    /**
     * Selects the branch in handle: 0 and 1 are explicit cases, and every other value falls to the
     * notifications branch.
     */
    public final int index;
    /**
     * Screen instance for the chosen branch; it must match the index, or the cast in handle throws
     * ClassCastException.
     */
    public final Object target;

    public ActivityResultHandler(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // unnamed.ActionHandler
    public final Object handle(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        Unit unit = null;
        switch (i) {
            case 0:
                DeviceUpdateConfirmationActivity deviceUpdateConfirmationActivity = (DeviceUpdateConfirmationActivity) obj2;
                UpdateResult updateResult = (UpdateResult) obj;
                int i2 = DeviceUpdateConfirmationActivity.STABILITY_FLAGS;
                updateResult.getClass();
                if (updateResult instanceof UpdateResult.Success) {
                    Intent intent = deviceUpdateConfirmationActivity.getIntent();
                    boolean booleanExtra = false;
                    // In coordinator mode the screen reports back to its caller through setResult
                    // instead of starting the connection confirmation screen; the extra defaults
                    // to false, so an intent without it takes the else path.
                    if (intent.getBooleanExtra("extra_coordinator_mode", false)) {
                        // An existing current device means the update replaced it, so UpdateDevice
                        // is reported; with no current device the result is NewDevice.
                        DeviceUpdateConfirmationActivity.Result result = deviceUpdateConfirmationActivity.getViewModel().deviceState.currentDevice != null ? DeviceUpdateConfirmationActivity.Result.UpdateDevice : DeviceUpdateConfirmationActivity.Result.NewDevice;
                        Intent putExtra = new Intent().putExtra("extra_result", result);
                        putExtra.getClass();
                        // -1 is Activity.RESULT_OK, so the caller receives the chosen result as a
                        // success.
                        deviceUpdateConfirmationActivity.setResult(-1, putExtra);
                    } else {
                        Intent intent2 = new Intent(deviceUpdateConfirmationActivity, ConnectConfirmationActivity.class);
                        // The flag sent to the confirmation screen is true only when a current
                        // device exists, the same test that picks UpdateDevice over NewDevice
                        // above.
                        if (deviceUpdateConfirmationActivity.getViewModel().deviceState.currentDevice != null) {
                            booleanExtra = true;
                        }
                        intent2.putExtra("com.dorvedor.mon.presentation.ui.pacific.connection.confirmation.is_update_flow", booleanExtra);
                        deviceUpdateConfirmationActivity.startActivity(intent2);
                    }
                    // Both success paths close this screen after handing off.
                    deviceUpdateConfirmationActivity.finish();
                } else if (updateResult instanceof UpdateResult.Failure) {
                    UpdateResult.Failure failure = (UpdateResult.Failure) updateResult;
                    // A failure keeps the screen open and shows the failure's title and message;
                    // results that are neither Success nor Failure do nothing and still return
                    // Unit.
                    deviceUpdateConfirmationActivity.showAlert(new AlertContent(failure.title, failure.message), null);
                }
                return Unit.INSTANCE;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) obj2;
                // obj is the new expanded state: true logs TRENDS_ROW_EXPANDED, false logs
                // TRENDS_ROW_COLLAPSED.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AnalyticsTracker tracker = historyFragment.getAnalyticsTracker();
                AnalyticsEvent event = booleanValue ? AnalyticsEvent.TRENDS_ROW_EXPANDED : AnalyticsEvent.TRENDS_ROW_COLLAPSED;
                KeyValuePair[] pairs = new KeyValuePair[1];
                String paramName = AnalyticsEvent.Param.TYPE.getParamName();
                AnalyticsEvent.Value value = AnalyticsEvent.Value.RESTORATIVE_SLEEP;
                // The single parameter tags the event with the RESTORATIVE_SLEEP type value on
                // every call, whatever the input.
                pairs[0] = new KeyValuePair<>(paramName, value.toString());
                tracker.logEvent(event, MapBuilder.mapOf(pairs));
                return Unit.INSTANCE;
            default:
                BaseActivity baseActivity = (MyNotificationsActivity) obj2;
                NotificationsContract.Event notificationEvent = (NotificationsContract.Event) obj;
                int i4 = MyNotificationsActivity.STABILITY_FLAGS;
                notificationEvent.getClass();
                // Events are compared with equals against singleton instances: Close navigates
                // back, and OpenSchedule starts the schedule screen with the Modal transition.
                if (notificationEvent.equals(NotificationsContract.Event.Close.INSTANCE)) {
                    baseActivity.navigateBack();
                } else if (notificationEvent.equals(NotificationsContract.Event.OpenSchedule.INSTANCE)) {
                    ActivityNavigator.start(baseActivity, new Intent(baseActivity, MyScheduleActivity.class), TransitionStyle.Modal);
                } else {
                    WhenBranches.noMatch();
                    return unit;
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
