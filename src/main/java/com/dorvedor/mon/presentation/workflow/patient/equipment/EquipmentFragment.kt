/*
 * Shows the equipment tab as Compose content and routes its one-off events to screens and dialogs.
 * The UI reads the view model's uiState and hands every user action back through onAction. The
 * events that follow come from eventsFlow, which is collected against the view lifecycle and
 * handled in handleEvent, where each one becomes an activity push or a dialog. Every onResume
 * requests the equipment again with NetworkFirst.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card.VCEngagementCardActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.Equipment
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.EquipmentLoadingScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.EquipmentScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo.ReorderInfoActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement.EquipmentReplacementInstructionsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown.ResetCountdownActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.presentation.UiState
import theme.ApplyThemeColor
import theme.ComposeScaffold
import theme.ThemeColor
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.EquipmentViewModel as OverviewViewModel

/** The equipment tab's content: the equipment overview ([EquipmentScreen]), and the screens its actions open. */
class EquipmentFragment : Fragment() {
    /**
     * The alias points to the EquipmentViewModel of the profile.equipment package, not the one
     * declared beside this fragment, and its factory comes from that class.
     */
    private val viewModel: OverviewViewModel by viewModels { OverviewViewModel.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    ApplyThemeColor(ThemeColor.BLUE)
                    // collectAsStateWithLifecycle gathers updates only while the lifecycle is at
                    // least STARTED.
                    val state by viewModel.uiState.collectAsStateWithLifecycle()
                    // Only a Success that carries data draws EquipmentScreen. A Success with null
                    // data draws nothing inside the scaffold, and every other state draws the
                    // loading screen.
                    when (val data = state) {
                        is UiState.Success -> data.data?.let { EquipmentScreen(it, viewModel::onAction) }
                        else -> EquipmentLoadingScreen()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is tied to viewLifecycleOwner rather than the fragment, so it follows
        // this view's lifecycle and not the fragment's longer one.
        viewLifecycleOwner.collectWhenStarted(viewModel.eventsFlow, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the screens pushed below, so changes
        // made there show up on the tab.
        viewModel.requestEquipment(CachePolicy.NetworkFirst)
    }

    /**
     * Events that arrive while the fragment has no activity are dropped. Most events push an
     * activity with a Push or Modal transition. ShowPtaCard goes through the fragment's own
     * startActivity with no transition, and every event not listed is ignored.
     */
    private fun handleEvent(event: Equipment.Event) {
        val activity = activity ?: return
        when (event) {
            is Equipment.Event.ShowPatientErrorDialog -> (activity as? BaseActivity)?.showPatientErrorDialog(event.data)
            is Equipment.Event.LaunchActivity -> activity.push(Intent(activity, event.className), Transition.Push)
            // Manual Bluetooth setup opens with INTENT_GO_TO_LAST_STEP set to true.
            Equipment.Event.PairBluetooth -> activity.push(
                Intent(activity, BluetoothSetupManualActivity::class.java).putExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, true),
                Transition.Push
            )
            is Equipment.Event.ConfirmDisconnect -> activity.showDialog(
                getString(R.string.progress_datapoint_disconnect),
                getString(R.string.progress_overview_disconnect_your_device),
                getString(R.string.common_disconnect),
                { viewModel.onAction(Equipment.Action.DisconnectConfirmed(event.pendingEvent)) },
                getString(R.string.common_cancel)
            )
            // Tapping the positive button sends DawnDismissed back to the view model.
            Equipment.Event.NoInternet -> activity.showDialog(
                getString(R.string.no_internet),
                getString(R.string.error_cannot_get_data),
                onPositiveButtonClicked = { viewModel.onAction(Equipment.Action.DawnDismissed) }
            )
            // The dialog has no title, only the choose-browser message.
            Equipment.Event.NoBrowserFound -> activity.showDialog(null, getString(R.string.help_choose_browser_msg))
            // Reorder info, reset countdown and replacement instructions open as modals, while the
            // other screens are pushed.
            Equipment.Event.ShowReorderEquipmentInfo -> activity.push(Intent(activity, ReorderInfoActivity::class.java), Transition.Modal)
            is Equipment.Event.AddNewEquipment -> activity.push(
                Intent(activity, NewEquipmentActivity::class.java).putExtra(NewEquipmentViewModel.EQUIPMENT_TYPE, event.equipmentType),
                Transition.Push
            )
            Equipment.Event.UpdateMask -> activity.push(Intent(activity, MaskUpdateActivity::class.java), Transition.Push)
            Equipment.Event.ShowResetCountdown -> activity.push(Intent(activity, ResetCountdownActivity::class.java), Transition.Modal)
            Equipment.Event.ShowReplaceEquipmentInstructions ->
                activity.push(Intent(activity, EquipmentReplacementInstructionsActivity::class.java), Transition.Modal)
            is Equipment.Event.ShowPtaCard -> startActivity(
                Intent(activity, VCEngagementCardActivity::class.java)
                    .putExtra("EXTRA_NOTIFICATION_DATA", event.notification)
                    .putExtra("com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator", AnalyticsEvent.ParamValue.EQUIPMENT_UPDATE.toString())
            )
            else -> Unit
        }
    }
}
