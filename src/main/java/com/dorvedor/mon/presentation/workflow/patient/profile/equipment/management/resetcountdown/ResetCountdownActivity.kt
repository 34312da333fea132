/*
 * Shows the reset-countdown screen in its own activity, with an entry transition on create and a
 * matching exit transition on finish. The view model supplies a UI model that the Compose screen
 * renders, and user input goes back to it through onAction. Separate one-shot events come through
 * eventsFlow and become either finishing the activity or a dialog. Dialog callbacks send the
 * user's choice back to the view model as confirm actions.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bars.EquipmentBar
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import dialogs.DialogLauncher
import extensions.close
import extensions.collect
import extensions.open
import scaffold.ScreenScaffold
import theme.AppColors
import theme.LocalEquipmentVariant
import viewmodel.BaseViewModel

class ResetCountdownActivity : BaseActivity() {

    /**
     * The viewModels delegate builds the view model with the companion factory and scopes it to
     * this activity, so it survives configuration changes.
     */
    private val viewModel: ResetCountdownViewModel by viewModels { ResetCountdownViewModel.factory }
    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        open(transition = R.anim.slide_in_bottom, exitTransition = R.anim.hold)

        // One-shot events are handled here, apart from the rendered UI model, so each one is acted
        // on once.
        collect(viewModel.eventsFlow) { handleEvent(it) }

        setContent {
            ScreenScaffold {
                EquipmentBar(variant = LocalEquipmentVariant.current, colors = AppColors)
                // collectAsStateWithLifecycle only collects while the activity is at least
                // started.
                ResetCountdownScreen(uiModel = viewModel.uiModel.collectAsStateWithLifecycle().value, onAction = viewModel::onAction)
            }
        }
    }

    override fun remakeServerCall() {}

    private fun handleEvent(event: InternalResetCountdown.Event) {
        when (event) {
            // This calls the overridden finish below, so finishing also plays the exit transition.
            InternalResetCountdown.Event.Finish -> finish()
            is InternalResetCountdown.Event.ShowPatientErrorDialog -> showPatientErrorDialog(event.data)
            InternalResetCountdown.Event.ShowCancelSelection -> {
                // onCloseClick sends CancelConfirm back, and the view model decides what happens
                // next.
                DialogLauncher.show(
                    activity = this,
                    title = getString(R.string.reset_countdown_dialog_cancel_title),
                    description = getString(R.string.reset_countdown_dialog_cancel_description),
                    positiveBtn = getString(R.string.reset_countdown_dialog_cancel_positive_button),
                    negativeBtn = getString(R.string.reset_countdown_dialog_cancel_negative_button),
                    onCloseClick = { viewModel.onAction(InternalResetCountdown.Action.CancelConfirm) }
                )
            }
            InternalResetCountdown.Event.ShowConfirmReplacement-> {
                // Unlike the cancel dialog, this one also passes positiveBtnResId and the view
                // model to DialogLauncher.
                DialogLauncher.show(
                    activity = this,
                    title = getString(R.string.reset_countdown_dialog_confirm_title),
                    description = getString(R.string.reset_countdown_dialog_confirm_description),
                    positiveBtn = getString(R.string.reset_countdown_dialog_confirm_positive_button),
                    negativeBtn = getString(R.string.reset_countdown_dialog_confirm_negative_button),
                    onCloseClick = { viewModel.onAction(InternalResetCountdown.Action.SaveConfirm) },
                    positiveBtnResId = R.string.reset_countdown_dialog_confirm_positive_button,
                    viewModel = viewModel
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // close runs after super.finish so that its transitions apply to this exit.
        close(
            enterTransition = R.anim.hold,
            exitTransition = R.anim.slide_out_bottom
        )
    }
}
