/*
 * Runs one of four actions, picked by kind, against the captured target. Kind 0 handles
 * notification access on the coaching screen and then launches a coaching refresh. Kind 1 returns
 * the deferred value's result, and kind 2 reads the resupply cache from the repository's store.
 * Any other kind closes the streak details screen through its view model.
 */
package unnamed;

import android.os.Build;

import com.dorvedor.mon.presentation.ui.base.RMONApplication;
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity;
import com.dorvedor.mon.presentation.workflow.patient.streakdetails.StreakDetailsFragment;
import com.dorvedor.myair.apac.R;

public final class TaskRunner implements ValueSupplier {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CoachingTabActivity activity = (CoachingTabActivity) obj;
                int stable = CoachingTabActivity.stable;
                // Below API 33 there is no runtime notification permission. Instead, the code
                // checks whether notifications are enabled: if not, it shows a dialog whose action
                // opens settings; if so, it tells the view model.
                if (Build.VERSION.SDK_INT < 33) {
                    if (!activity.getViewModel().notificationSettings.areEnabled(RMONApplication.instance)) {
                        String string = activity.getString(R.string.my_notifs_disabled_help_text_android);
                        string.getClass();
                        String string2 = activity.getString(R.string.go_to_settings_button_text);
                        string2.getClass();
                        DialogHelper.show(activity, string, string2, null, null, null, new ActivityAction(1, activity), activity.getString(R.string.later), null, null, null, R.string.my_notifs_disabled_help_text_android, activity.getViewModel(), null, 5020);
                    } else {
                        activity.getViewModel().onNotificationsEnabled();
                    }
                } else {
                    // On API 33 and above, POST_NOTIFICATIONS is requested. The requester is
                    // stored on the activity, which replaces that field on each run.
                    PermissionRequester requester = new PermissionRequester(activity, new PermissionResultHandler(activity));
                    activity.permissionRequester = requester;
                    requester.request(new String[]{"android.permission.POST_NOTIFICATIONS"}, 5, "com.dorvedor.mon.app.preferences.notification_permission", R.string.my_notifs_disabled_help_text_android, false, 1);
                }
                com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingViewModel viewModel = activity.getViewModel();
                // The refresh launches in every kind-0 run, on both API paths, whatever the
                // notification outcome.
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new CoachingRefreshTask(viewModel, null), 2);
                return Unit.INSTANCE;

            case 1:
                return ((DeferredValue) obj).get();

            case 2:
                ResupplyRepository repository = (ResupplyRepository) obj;
                ClassLogger logger = ResupplyRepository.LOG;
                return (ResupplyDataCache) repository.getStore().get(DataKey.RESUPPLY_DATA);

            default:
                ((StreakDetailsFragment) obj).getViewModel().onClose();
                return Unit.INSTANCE;
        }
    }
}
