/*
 * Runs one of five unrelated callbacks chosen by kind, with payload holding the object that branch
 * needs. Kind 0 renders app-migration state into a fragment's view binding, 1 handles
 * history-screen events, and 2 applies an optional filter. Kind 3 shuts down a recomposer when its
 * effect job completes, and any other value handles test-drive dialog events. Each branch casts
 * both the argument and payload to its own types, so a kind paired with the wrong payload fails
 * with ClassCastException. Branch 2 returns a Boolean; the others return Unit, or null after the
 * unreachable-branch call.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvedor.mon.presentation.ui.base.RMONApplication;
import com.dorvedor.mon.presentation.ui.markdown.MarkdownActivity;
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity;
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogActivity;
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogViewModel;
import com.dorvedor.mon.presentation.workflow.authentication.appupdate.AppMigrationFragment;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryFragment;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.HistoryViewModel;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.sleepstage.SleepStageSummaryActivity;
import com.dorvedor.mon.presentation.workflow.patient.jsoncontent.JsonContentActivity;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

public final class EventHandler implements ComposeFunction {
    /**
     * Context object for the branch chosen by kind; its type must match that branch's cast.
     */
    public final Object payload;
    /**
     * Selects the branch in invoke; any value other than 0 to 3 goes to the test-drive handler.
     */
    public final int kind;


   public EventHandler(int i2, Object obj) { this.kind = i2;
      this.payload = obj;       }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MigrationState state = (MigrationState) obj;
                final AppMigrationFragment AppMigrationFragment = (AppMigrationFragment) this.payload;
                MigrationBinding binding = AppMigrationFragment.viewBindingHolder.binding;
                // Nothing is rendered if the view binding is gone or no state was emitted.
                if (binding != null && state != null) {
                    RMONApplication application = RMONApplication.instance;
                    binding.titleText.setText(RMONApplication.Companion.localizedString(state.titleRes()));
                    binding.bodyText.setText(RMONApplication.Companion.localizedString(state.bodyRes()));
                    binding.primaryButton.setText(RMONApplication.Companion.localizedString(state.buttonRes()));
                    ImageView imageView = binding.iconImage;
                    // The icon comes from the view model's current state, not the state passed in.
                    // It falls back to a default drawable when that is null.
                    MigrationState currentState = (MigrationState) AppMigrationFragment.getViewModel().state.getValue();
                    imageView.setImageResource(currentState != null ? currentState.iconRes() : com.dorvedor.myair.apac.R.drawable.ic_myair_vector);
                    binding.secondaryButton.setVisibility(state.secondaryVisibility());
                    // 8 is View.GONE, so the footer is hidden for every state.
                    binding.footerView.setVisibility(8);
                    // Each state type below sets its own primary-button action. Any other state
                    // reaches the unreachable-branch call.
                    if (state instanceof FormattedMessageState) {
                        binding.primaryButton.setOnClickListener(new MessageContinueListener(AppMigrationFragment));
                        TextView textView = binding.bodyText;
                        String string = AppMigrationFragment.getString(((FormattedMessageState) state).messageRes);
                        string.getClass();
                        // The message resource is used as a format string with one argument taken
                        // from the state; for example, "%s left" with "3" yields "3 left".
                        textView.setText(String.format(string, Arrays.copyOf(new Object[]{((FormattedMessageState) state).argument}, 1)));
                    } else if (state instanceof TransferOfferState) {
                        binding.secondaryButton.setText(RMONApplication.Companion.localizedString(com.dorvedor.myair.apac.R.string.variant_collapse_transfer_skip_button));
                        binding.secondaryButton.setOnClickListener(new SkipTransferListener(AppMigrationFragment));
                        binding.primaryButton.setOnClickListener(new ConfirmTransferListener(AppMigrationFragment));
                    } else if ((state instanceof MigrationSucceeded) || (state instanceof MigrationEnded) || (state instanceof MigrationClosed)) {
                        if (state instanceof MigrationSucceeded) {
                            AppMigrationFragment.trackEvent("_success");
                        }
                        binding.primaryButton.setOnClickListener(new FinishMigrationListener(AppMigrationFragment));
                    } else if (state instanceof BiometricPromptState) {
                        binding.primaryButton.setOnClickListener(new BiometricContinueListener(AppMigrationFragment));
                        AppMigrationFragment.trackEvent("_bio");
                    } else {
                        UnreachableBranch.raise();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Singleton events are matched by equality and OpenInfo by instanceof. Shown and
                // Dismissed are accepted with no action, and any other event reaches the
                // unreachable-branch call.
                final HistoryEvent historyEvent = (HistoryEvent) obj;
                final HistoryFragment HistoryFragment = (HistoryFragment) this.payload;
                historyEvent.getClass();
                if (historyEvent.equals(HistoryEvent.SyncLater.INSTANCE)) {
                    FragmentActivity activity = HistoryFragment.getActivity();
                    // The alert needs a host activity; when the fragment has none, the event is
                    // dropped.
                    if (activity != null) {
                        String string2 = HistoryFragment.getString(com.dorvedor.myair.apac.R.string.history_health_connect_sync_later_alert_title);
                        String string3 = HistoryFragment.getString(com.dorvedor.myair.apac.R.string.history_health_connect_sync_later_alert_body);
                        string3.getClass();
                        String string4 = HistoryFragment.getString(com.dorvedor.myair.apac.R.string.ok);
                        string4.getClass();
                        // Shows the sync-later alert with title, body and OK text, also passing
                        // the body resource id and the history view model.
                        Alerts.show(activity, string3, string4, string2, null, new AlertOptions(true, true, new AlertCallback(0)), null, null, null, null, null, com.dorvedor.myair.apac.R.string.history_health_connect_sync_later_alert_body, HistoryFragment.getViewModel(), null, 5096);
                    }
                } else if (historyEvent.equals(HistoryEvent.OpenSleepStages.INSTANCE)) {
                    FragmentActivity activity2 = HistoryFragment.getActivity();
                    if (activity2 != null) {
                        Navigation.start(activity2, new Intent(HistoryFragment.requireContext(), (Class<?>) SleepStageSummaryActivity.class), TransitionStyle.Push);
                    }
                } else if (historyEvent instanceof HistoryEvent.OpenInfo) {
                    final HistoryViewModel.InfoItem item = ((HistoryEvent.OpenInfo) historyEvent).item;
                    // Lifetime usage opens markdown text built from string resources and returns
                    // early. Every other info item opens its content id in the JSON content
                    // screen.
                    if (item instanceof HistoryViewModel.InfoItem.LifetimeUsage) {
                        Intent intent = new Intent(HistoryFragment.requireContext(), (Class<?>) MarkdownActivity.class);
                        intent.putExtra("MARKDOWN_TITLE", HistoryFragment.getString(com.dorvedor.myair.apac.R.string.history_trends_therapy_usage_lifetime_title));
                        intent.putExtra("MARKDOWN_TEXT", HistoryFragment.getString(com.dorvedor.myair.apac.R.string.history_trends_therapy_usage_lifetime_description));
                        HistoryFragment.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                    int i2 = JsonContentActivity.$stable;
                    Context contextRequireContext = HistoryFragment.requireContext();
                    contextRequireContext.getClass();
                    int i4 = ContentTheme.$stable;
                    // Builds a light-themed config for the item's content id with a tertiary
                    // button style; it travels to the next screen as a JSON extra.
                    ContentConfig config = new ContentConfig(item.contentId, ThemeMode.LIGHT, true, 0, false, ButtonStyle.TERTIARY, 0, null, 216, null);
                    Intent intent2 = new Intent(contextRequireContext, (Class<?>) JsonContentActivity.class);
                    intent2.putExtra("com.dorvedor.ui.common.config", config.toJson());
                    FragmentActivity activity3 = HistoryFragment.getActivity();
                    if (activity3 != null) {
                        Navigation.start(activity3, intent2, TransitionStyle.Modal);
                    }
                } else if (historyEvent.equals(HistoryEvent.RefreshRequested.INSTANCE)) {
                    HistoryViewModel viewModel = HistoryFragment.getViewModel();
                    // The deferred-sync flag is reset before refresh runs.
                    viewModel.syncDeferred = false;
                    viewModel.refresh();
                } else if (!historyEvent.equals(HistoryEvent.Shown.INSTANCE) && !historyEvent.equals(HistoryEvent.Dismissed.INSTANCE)) {
                    UnreachableBranch.raise();
                    return null;
                }
                return Unit.INSTANCE;
            case 2:
                ValueFilter filter = (ValueFilter) this.payload;
                // With no filter every value passes; for example, a null payload returns TRUE for
                // any input.
                return filter != null ? Boolean.valueOf(filter.accepts(obj)) : Boolean.TRUE;
            case 3:
                final Recomposer recomposer = (Recomposer) this.payload;
                // obj is the cause the effect job completed with, possibly null; it becomes the
                // cause of the new cancellation exception.
                Throwable th = (Throwable) obj;
                final CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                // State changes are made under the recomposer's state lock so they don't
                // interleave with other updates to the same fields.
                synchronized (recomposer.stateLock) {
                    try {
                        CancellableContinuation effectJob = recomposer.effectJob;
                        // With an effect job still registered, the recomposer moves to
                        // ShuttingDown, cancels that job and finishes in its completion handler.
                        // Otherwise it records the close cause and goes straight to ShutDown.
                        if (effectJob != null) {
                            recomposer.stateFlow.setValue(Recomposer.State.ShuttingDown);
                            effectJob.cancel(cancellationException);
                            // Clears the pending work continuation while shutting down.
                            recomposer.workContinuation = null;
                            effectJob.invokeOnCompletion(new ShutdownCompletionHandler(recomposer, 1, th));
                        } else {
                            recomposer.closeCause = cancellationException;
                            recomposer.stateFlow.setValue(Recomposer.State.ShutDown);
                            Unit unit = Unit.INSTANCE;
                        }
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
                return Unit.INSTANCE;
            default:
                TestDriveDialogViewModel.Event event = (TestDriveDialogViewModel.Event) obj;
                final TestDriveDialogActivity testDriveDialogActivity = (TestDriveDialogActivity) this.payload;
                int i3 = TestDriveDialogActivity.$stable;
                // Maps the event's ordinal to cases 1-6 through a switch table. A null event maps
                // to -1 and falls to the default branch, which only logs.
                switch (event == null ? -1 : TestDriveDialogActivity.a.$SwitchMap$com$dorvedor$mon$presentation$ui$pacific$testdrive$workflow$dialog$a$a_2[event.ordinal()]) {
                    case 1:
                        // Dismisses any earlier progress dialog first, so only one progress dialog
                        // is shown at a time.
                        Dialog dialog = testDriveDialogActivity.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        testDriveDialogActivity.getWindow().setBackgroundDrawableResource(com.dorvedor.myair.apac.R.color.transparent);
                        // The background is set to transparent and then straight to the dialog
                        // background; only the second call remains in effect.
                        testDriveDialogActivity.getWindow().setBackgroundDrawableResource(com.dorvedor.myair.apac.R.color.dialog_background);
                        testDriveDialogActivity.progressDialog = ProgressDialog.show(testDriveDialogActivity, "", testDriveDialogActivity.getString(com.dorvedor.myair.apac.R.string.test_drive_starting_dialog));
                        // Handles the current selection if the view model already has one;
                        // otherwise this case ends after showing the progress dialog.
                        DeviceSelection selection = (DeviceSelection) testDriveDialogActivity.getViewModel().selection.getValue();
                        if (selection != null) {
                            testDriveDialogActivity.handleSelection(selection);
                        }
                        break;
                    case 2:
                        String string5 = testDriveDialogActivity.getString(com.dorvedor.myair.apac.R.string.test_drive_requires_bluetooth_connection_dialog);
                        string5.getClass();
                        String string6 = testDriveDialogActivity.getString(com.dorvedor.myair.apac.R.string.ok);
                        string6.getClass();
                        // Asks for a Bluetooth connection with OK and cancel actions, both bound
                        // to this activity.
                        Alerts.show(testDriveDialogActivity, string5, string6, null, null, null, new ConfirmAction(1, testDriveDialogActivity), testDriveDialogActivity.getString(com.dorvedor.myair.apac.R.string.cancel), new CancelAction(2, testDriveDialogActivity), null, null, com.dorvedor.myair.apac.R.string.test_drive_requires_bluetooth_connection_dialog, testDriveDialogActivity.getViewModel(), null, 4892);
                        break;
                    case 3:
                        Dialog dialog2 = testDriveDialogActivity.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        testDriveDialogActivity.getWindow().setBackgroundDrawableResource(com.dorvedor.myair.apac.R.color.transparent);
                        testDriveDialogActivity.getWindow().setBackgroundDrawableResource(com.dorvedor.myair.apac.R.color.dialog_background);
                        testDriveDialogActivity.progressDialog = ProgressDialog.show(testDriveDialogActivity, "", testDriveDialogActivity.getString(com.dorvedor.myair.apac.R.string.test_drive_starting_dialog));
                        // Records that a start was requested, then observes the selection so the
                        // device observer reacts when a selection arrives.
                        testDriveDialogActivity.startRequested = true;
                        ObservableValue selectionData = testDriveDialogActivity.getViewModel().selection;
                        DeviceObserver deviceObserver = new DeviceObserver(testDriveDialogActivity);
                        selectionData.observe(testDriveDialogActivity, new ObserverAdapter(deviceObserver));
                        break;
                    case 4:
                        Dialog dialog3 = testDriveDialogActivity.progressDialog;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        testDriveDialogActivity.getWindow().setBackgroundDrawableResource(com.dorvedor.myair.apac.R.color.transparent);
                        // Unlike the other cases, the background is left transparent and the
                        // failure is passed to the activity.
                        testDriveDialogActivity.onStartFailed();
                        break;
                    case 5:
                        // API 31 and later use the handler's general permission request; earlier
                        // versions request location permissions instead. discoverPermissionHandler
                        // must be set by then, or an uninitialized-property error is thrown.
                        if (Build.VERSION.SDK_INT >= 31) {
                            PermissionHandler permissionHandler = testDriveDialogActivity.discoverPermissionHandler;
                            if (permissionHandler != null) {
                                permissionHandler.requestPermissions();
                            } else {
                                PropertyChecks.throwUninitialized("discoverPermissionHandler");
                                throw null;
                            }
                        } else {
                            PermissionHandler permissionHandler2 = testDriveDialogActivity.discoverPermissionHandler;
                            if (permissionHandler2 != null) {
                                permissionHandler2.requestLocationPermissions(testDriveDialogActivity, true);
                            } else {
                                PropertyChecks.throwUninitialized("discoverPermissionHandler");
                                throw null;
                            }
                        }
                        break;
                    case 6:
                        Intent intent3 = new Intent(testDriveDialogActivity, (Class<?>) BluetoothSetupManualActivity.class);
                        intent3.putExtra("INTENT_GO_TO_LAST_STEP", false);
                        intent3.putExtra("com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching", testDriveDialogActivity.isFromCoaching);
                        Navigation.start(testDriveDialogActivity, intent3, TransitionStyle.Push);
                        // Finishes this activity after starting manual setup, with no enter
                        // animation and a fade-out on exit.
                        testDriveDialogActivity.finish();
                        testDriveDialogActivity.overridePendingTransition(com.dorvedor.myair.apac.R.anim.no_anim, com.dorvedor.myair.apac.R.anim.fade_out);
                        break;
                    default:
                        Logs.log("com.example.mon.testdrive", "Unknown error event from ViewModel : " + event, null);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
