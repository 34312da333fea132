/*
 * Shows the patient's equipment screen (current device, last mask, Bluetooth pairing state) in
 * Compose and turns the view model's actions into navigation or dialogs. The view model's flows
 * drive the screen, and button presses go back to the view model. Actions it posts on
 * `singleLiveEvent` come back through `handleEvent`, which opens the next activity or a dialog.
 * Equipment is re-requested on every `onResume`, on each network status change after the first
 * one, and whenever `BaseActivity` calls `remakeServerCall`. An error state in `uiState` raises
 * the patient error dialog.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.WorkflowModel
import com.dorvedor.mon.presentation.ui.pacific.connection.device.SelectDeviceActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card.VCEngagementCardActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateActivity
import com.dorvedor.mon.utils.Transition
import dialogs.DialogLauncher
import errors.ErrorMessage
import extensions.applyTransitionEnter
import extensions.observe
import extensions.overrideTransition
import locator.ServiceLocator
import navigation.ActivityNavigator
import network.NetworkStatusProvider
import palette.NavigationBarBackground
import palette.StatusBarBackground
import state.Resource
import theme.MonTheme

class MyEquipmentActivity : BaseActivity() {

    // The first network status emission only reports the current state, so it does not trigger a reload.
    private var skipInitialNetworkStatus = true

    /**
     * Built lazily through the view model's own factory and scoped to this activity, so it
     * outlives configuration changes.
     */
    private val viewModel: MyEquipmentViewModel by viewModels { MyEquipmentViewModel.factory }

    /**
     * Hands this screen's view model to `BaseActivity`, which is declared to expect one from each
     * subclass.
     */
    override fun getBaseViewModel() = viewModel

    /**
     * Public retry hook: it simply repeats the equipment request.
     */
    public override fun remakeServerCall() {
        viewModel.requestGetEquipment()
    }

    /**
     * The exit animation fades in the screen underneath and slides this one out to the right, the
     * reverse of the slide-in from the right set in `onCreate`.
     */
    override fun onHandleBackPress() {
        finish()
        overrideTransition(
            enterAnim = R.anim.anim_fade_in,
            exitAnim = R.anim.anim_slide_out_for_right
        )
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(StatusBarBackground.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(NavigationBarBackground.toArgb())
        )
        applyTransitionEnter(
            enterAnim = R.anim.anim_slide_in_from_right,
            exitAnim = R.anim.anim_no_anim
        )
        // Registers the `MY_EQUIPMENT` workflow before any content is set, so it precedes the
        // first composition.
        onStartWorkflow(workflow = WorkflowModel.Workflow.MY_EQUIPMENT)
        setContent {
            MonTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Only `uiState` stops collecting while the activity is below STARTED; the two
                    // Bluetooth flows are collected for as long as the composition exists.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    val isBluetoothConnected by viewModel.isBluetoothConnected.collectAsState()
                    val showPairBluetoothButton by viewModel.showPairBluetoothButton.collectAsState()
                    // `mask` is null until `loadedEquipment` has been loaded. The loading spinner
                    // is derived from `uiState`, which is why the observer below ignores the
                    // Loading case.
                    MyEquipmentScreen(
                        device = viewModel.currentDevice,
                        mask = viewModel.loadedEquipment?.lastMask,
                        isLoading = uiState is Resource.Loading,
                        isEnabled = viewModel.isEnabled,
                        isBluetoothConnected = isBluetoothConnected,
                        showPairBluetooth = showPairBluetoothButton,
                        onBackClicked = { onHandleBackPress() },
                        onPairBluetoothClicked = { viewModel.onButtonPress(MyEquipmentViewModel.Action.PairBluetooth) },
                        onUpdateDeviceClicked = { viewModel.onUpdateMachineButtonPress() },
                        onUpdateMaskClicked = { viewModel.onButtonPress(MyEquipmentViewModel.Action.UpdateMask) }
                    )
                }
            }
        }
        // View-model actions come back here, so the screen itself never navigates.
        viewModel.singleLiveEvent.observe(this) { this.handleEvent(it) }
        // Only errors need handling outside Compose: Idle, Loading and Success are already
        // reflected through `isLoading` in the composed screen.
        observe(viewModel.uiState) { state ->
            when (state) {
                is Resource.Error -> showPatientErrorDialog(
                    ErrorMessage(
                        state.code,
                        state.message
                    )
                )

                is Resource.Idle -> { }
                is Resource.Loading -> { }
                is Resource.Success -> { }
            }
        }
        // Trace: the first emission, true or false, lands in the else branch and only clears the
        // flag. A later `true` or `false` re-requests equipment. A `null` emission never reloads
        // and just leaves the flag cleared. `onResume` already loads on start, so skipping the
        // first emission avoids a second request.
        ServiceLocator.get(this, NetworkStatusProvider::class.java).networkStatus
            .observe(this) { isConnected ->
                if (isConnected != null && !skipInitialNetworkStatus) {
                    viewModel.requestGetEquipment()
                } else {
                    skipInitialNetworkStatus = false
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and on every return from the setup, device or mask screens, so
        // changes made there show up here.
        viewModel.requestGetEquipment()
    }

    /**
     * Nulls are dropped before the `when`, so every branch can rely on a concrete action.
     */
    private fun handleEvent(event: MyEquipmentViewModel.Action?) {
        if (event == null) return

        when (event) {
            is MyEquipmentViewModel.Action.PairBluetooth -> {
                // The analytics event is logged before navigation. The boolean extra asks the
                // manual Bluetooth setup to open at its last step.
                viewModel.logEvent(AnalyticsEvent.EQUIPMENT_CONNECT_BT_STARTED)
                val intent = Intent(this, BluetoothSetupManualActivity::class.java)
                    .putExtra(
                        "INTENT_GO_TO_LAST_STEP",
                        true
                    )
                ActivityNavigator.start(
                    this,
                    intent,
                    Transition.Push
                )
            }

            is MyEquipmentViewModel.Action.UpdateDevice -> {
                // With a device paired, the user must confirm first. Confirming disconnects and
                // forgets the device before opening device selection. Cancelling does nothing
                // here.
                if (event.hasDevicePaired) {
                    val confirmLabel = getString(R.string.equipment_update_device_dialog_yes)
                    val title = getString(R.string.equipment_update_machine_dialog_title)
                    val message = getString(R.string.equipment_update_device_dialog_message)
                    val cancelLabel = getString(R.string.equipment_update_device_dialog_no)
                    DialogLauncher.showConfirmDialog(
                        context = this,
                        title = title,
                        message = message,
                        confirmLabel = confirmLabel,
                        confirmAction = {
                            viewModel.disconnectAndForgetDevice()
                            startActivity(Intent(this, SelectDeviceActivity::class.java))
                            overrideTransition(
                                R.anim.anim_slide_in_from_right,
                                R.anim.anim_no_anim
                            )
                        },
                        cancelLabel = cancelLabel,
                        titleRes = R.string.equipment_update_machine_dialog_title,
                        viewModel = viewModel
                    )
                } else {
                    // With no device paired, there is nothing to forget, so device selection opens
                    // directly with the same slide-in.
                    startActivity(Intent(this, SelectDeviceActivity::class.java))
                    overrideTransition(
                        R.anim.anim_slide_in_from_right,
                        R.anim.anim_no_anim
                    )
                }
            }

            is MyEquipmentViewModel.Action.UpdateMask -> {
                startActivity(Intent(this, MaskUpdateActivity::class.java))
                overrideTransition(
                    2130772026,
                    2130772016
                )
            }

            is MyEquipmentViewModel.Action.NoInternet -> {
                // Only an alert with a retry message is shown; no request is retried from this
                // branch.
                val title = getString(R.string.dialog_no_internet_title)
                val message = getString(R.string.dialog_retry_guide_message)
                DialogLauncher.showAlertDialog(
                    context = this,
                    title = title,
                    message = message,
                    titleRes = R.string.dialog_no_internet_title,
                    viewModel = viewModel
                )
            }

            is MyEquipmentViewModel.Action.ShowPtaCard -> {
                // The notification is attached only when the action carries one. The initiator
                // always marks this screen as the equipment-update entry point.
                val notificationContent: Notification? = event.notificationContent
                val initiator: AnalyticsEvent.ParamValue? = AnalyticsEvent.ParamValue.EQUIPMENT_UPDATE
                val intent = Intent(this, VCEngagementCardActivity::class.java)
                if (notificationContent != null) {
                    intent.putExtra("EXTRA_NOTIFICATION_DATA", notificationContent)
                }
                // The initiator travels as its `toString()` value under the full package-style
                // key, so the receiver must read a String rather than the enum.
                if (initiator != null) {
                    intent.putExtra(
                        "com.dorvedor.mon.presentation.ui.pacific.virtualcoach.pta_initiator",
                        initiator.toString()
                    )
                }
                // Started without a custom transition, unlike the other destinations, so the
                // platform default animation applies.
                startActivity(intent)
            }
        }
    }
}
