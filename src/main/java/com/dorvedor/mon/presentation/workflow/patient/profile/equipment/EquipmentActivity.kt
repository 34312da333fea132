/*
 * Shows the patient's equipment profile screen inside the bottom-bar navigation by rendering
 * EquipmentViewModel's uiState with Compose, and turns the view model's one-off events into screen
 * launches and dialogs. Equipment is requested again on every resume, on remakeServerCall, and on
 * network status changes after the first one. User input goes from EquipmentScreen to
 * viewModel.onAction, and the view model answers with Equipment.Event values. handleEvent maps
 * those events to intents or to dialogs whose buttons send further actions back. The push
 * notification and refresh hooks only change the bottom navigation selection.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import navigation.ProfileScreenHost

import graphics.ColorResources

import di.ViewModelLocator

import network.NetworkStatusViewModel

import dialog.DialogLauncher

import viewmodel.BaseViewModel

import events.EventCollector

import launcher.ActivityLauncher

import resource.Resource

import statusbar.StatusBar
import statusbar.ThemeColor

import theme.AppTheme

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.objects.PushNotification
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.WorkflowModel
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card.VCEngagementCardActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.NewEquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo.ReorderInfoActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement.EquipmentReplacementInstructionsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown.ResetCountdownActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateActivity
import com.dorvedor.mon.utils.Transition

import palette.AppColors

class EquipmentActivity : BaseActivity(), ProfileScreenHost {

    /**
     * The view model is created through EquipmentViewModel.factory and outlives configuration
     * changes, so uiState and the events flow survive a rotation while this activity is recreated.
     */
    private val viewModel: EquipmentViewModel by viewModels { EquipmentViewModel.factory }

    /**
     * Starts true so that the first network status emission is ignored; any later emission clears
     * nothing further and only triggers reloads.
     */
    private var skipInitialNetworkStatus = true

    /**
     * Returns the string resource id that identifies this screen's item in the bottom navigation.
     */
    override fun getItemId(): Int {
        return R.string.menu_item_equipment
    }

    /**
     * Hands the same view model to BaseActivity so that base dialogs and screen tracking report to
     * it.
     */
    override fun getBaseViewModel(): BaseViewModel<*> = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val defaultScrim = AppColors.toolbarGradient
        val darkScrim = AppColors.toolbarGradientDeep
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = ColorResources.get(defaultScrim),
                darkScrim = ColorResources.get(darkScrim),
            ) {
                // Returning true from detectDarkMode makes the status bar always use the dark
                // style, so the darkScrim colour is applied with light icons whatever the system
                // theme is.
                true
            },
            navigationBarStyle = SystemBarStyle.dark(ColorResources.get(AppColors.scrim))
        )

        // Collect the view model's events
        EventCollector.collect(this, viewModel.eventsFlow) { handleEvent(it) }

        setContentView(
            NavigationType.BOTTOM_BAR_NAVIGATION,
            ComposeView(this).apply {
                // uiState is collected with collectAsStateWithLifecycle, so collection pauses when
                // the activity drops below STARTED.
                setContent {
                    AppTheme {
                        StatusBar(ThemeColor.BLUE)
                        val state by viewModel.uiState.collectAsStateWithLifecycle()
                        // Success renders the equipment screen with its data. Loading, Failure and
                        // Idle all show the loading screen, so a failure never shows an error
                        // state here. Any other Resource subtype renders nothing.
                        when (val data = state) {
                            is Resource.Success -> EquipmentScreen(data.data, viewModel::onAction)
                            Resource.Loading, is Resource.Failure, Resource.Idle -> EquipmentLoadingScreen()
                            else -> {}
                        }
                    }
                }
            },
        )

        // Hide the XML toolbar
        toolbar?.visibility = View.GONE

        // LiveData delivers its current value when the activity starts, which happens before
        // onResume. That first delivery only flips the flag, so onResume is what issues the
        // initial request. After that, any non-null value, online or offline, reloads equipment.
        ViewModelLocator.get(this, NetworkStatusViewModel::class.java)
            .networkStatus.observe(this) { isOnline ->
                if (isOnline != null && !skipInitialNetworkStatus) {
                    viewModel.requestEquipment(AppSyncResponseFetchers.d)
                } else {
                    skipInitialNetworkStatus = false
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so data changed by the launched edit screens is
        // fetched again when they close.
        viewModel.requestEquipment(AppSyncResponseFetchers.d)
    }

    override fun remakeServerCall() {
        viewModel.requestEquipment(AppSyncResponseFetchers.d)
    }

    /**
     * Every event first resets the workflow and starts the EQUIPMENT workflow, including events
     * that only show a dialog.
     */
    private fun handleEvent(event: Equipment.Event) {
        onResetWorkflow()
        onStartWorkflow(WorkflowModel.Workflow.EQUIPMENT)
        when (event) {
            is Equipment.Event.ShowPatientErrorDialog ->
                showPatientErrorDialog(event.data)

            is Equipment.Event.LaunchActivity ->
                launchActivity(event.className)

            is Equipment.Event.AddNewEquipment -> {
                val intent = Intent(this, NewEquipmentActivity::class.java)
                    .putExtra(
                        "com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.EQUIPMENT_TYPE",
                        event.equipmentType,
                    )
                // The equipment type travels under the full package-qualified key, which
                // NewEquipmentActivity must read with the same string.
                ActivityLauncher.start(this, intent, Transition.Modal)
            }

            Equipment.Event.PairBluetooth -> {
                val intent =
                    Intent(
                        this,
                        BluetoothSetupManualActivity::class.java,
                    ).putExtra("INTENT_GO_TO_LAST_STEP", true)
                // INTENT_GO_TO_LAST_STEP set to true is passed so the Bluetooth setup screen is
                // opened with that flag.
                ActivityLauncher.start(this, intent, Transition.Push)
            }

            is Equipment.Event.ConfirmDisconnect -> {
                // Only the positive button reacts: it hands the event's pendingEvent back as
                // DisconnectConfirmed. Cancel sends nothing to the view model.
                DialogLauncher.showConfirmationDialog(
                    baseActivity = this,
                    title = getString(R.string.progress_datapoint_disconnect),
                    message = getString(R.string.progress_overview_disconnect_your_device),
                    positiveButton = getString(R.string.common_disconnect),
                    onPositiveButtonClicked = {
                        viewModel.onAction(Equipment.Action.DisconnectConfirmed(event.pendingEvent))
                    },
                    negativeButton = getString(R.string.common_cancel),
                    screenNameRes = R.string.progress_datapoint_disconnect,
                    viewModel = viewModel,
                )
            }

            Equipment.Event.UpdateMask -> {
                val intent = Intent(this, MaskUpdateActivity::class.java)
                ActivityLauncher.start(this, intent, Transition.Modal)
            }

            is Equipment.Event.ShowPtaCard -> {
                val notificationData = event.notification
                // initiator is always EQUIPMENT_UPDATE, so the initiator extra is always added as
                // its toString value. The notification extra is added only when the event carries
                // one.
                val initiator: AnalyticsEvent.ParamValue? = AnalyticsEvent.ParamValue.EQUIPMENT_UPDATE
                val intent =
                    Intent(this, VCEngagementCardActivity::class.java).apply {
                        if (notificationData != null) {
                            putExtra("EXTRA_NOTIFICATION_DATA", notificationData)
                        }
                        if (initiator != null) {
                            putExtra(
                                "com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator",
                                initiator.toString(),
                            )
                        }
                    }
                // Unlike the other launches, this uses startActivity directly, with no
                // ActivityLauncher transition.
                startActivity(intent)
            }

            // Dismissing the alert is reported back as DawnDismissed, so the view model learns the
            // dialog is gone.
            Equipment.Event.NoInternet ->
                DialogLauncher.showAlertDialog(
                    baseActivity = this,
                    title = getString(R.string.no_internet),
                    message = getString(R.string.error_cannot_get_data),
                    onDismissed = {
                        viewModel.onAction(Equipment.Action.DawnDismissed)
                    },
                    screenNameRes = R.string.no_internet,
                    viewModel = viewModel,
                )

            // The resource id is passed both as the message text and as the screen name for
            // tracking.
            Equipment.Event.NoBrowserFound ->
                DialogLauncher.showMessageDialog(
                    this,
                    getString(R.string.help_choose_browser_msg),
                    R.string.help_choose_browser_msg,
                    viewModel,
                )

            Equipment.Event.ShowReorderEquipmentInfo -> {
                val intent = Intent(this, ReorderInfoActivity::class.java)
                ActivityLauncher.start(this, intent, Transition.Modal)
            }

            Equipment.Event.ShowResetCountdown -> {
                val intent = Intent(this, ResetCountdownActivity::class.java)
                ActivityLauncher.start(this, intent, Transition.Modal)
            }

            Equipment.Event.ShowReplaceEquipmentInstructions -> {
                val intent = Intent(this, EquipmentReplacementInstructionsActivity::class.java)
                ActivityLauncher.start(this, intent, Transition.Modal)
            }
        }
    }

    /**
     * Selects the dashboard item with the flags false and true.
     */
    public override fun onRefreshSelection() {
        navigationViewController?.select(R.string.menu_item_dashboard, false, true)
    }

    /**
     * Generic launch for screens named by the view model, always with the Push transition, while
     * the fixed edit screens above open as Modal.
     */
    private fun launchActivity(className: Class<*>) {
        val intent = Intent(this, className)
        ActivityLauncher.start(this, intent, Transition.Push)
    }

    override fun handleCoachingPushNotification(
        coachingPushNotification: PushNotification,
        isNew: Boolean,
    ) {
        // A coaching notification only moves the navigation selection to coaching, passing isNew
        // through. The notification itself is not read here.
        navigationViewController?.select(R.string.menu_item_coaching, true, isNew)
    }

    override fun handleDashboardPushNotification(
        dashboardPushNotification: PushNotification,
        isNew: Boolean,
    ) {
        // Same as the coaching handler, but for the dashboard item.
        navigationViewController?.select(R.string.menu_item_dashboard, true, isNew)
    }

    override fun handleProfileNotification(shouldShow: Boolean) {
        // shouldShow is passed as the second flag to the profile item's select call.
        navigationViewController?.select(R.string.menu_item_profile, shouldShow, true)
    }

    companion object {
        /**
         * Key string exposed through the companion so other screens can refer to it by this
         * constant.
         */
        const val IS_FIRST_REPLACEMENT = "is_first_replacement"
    }
}
