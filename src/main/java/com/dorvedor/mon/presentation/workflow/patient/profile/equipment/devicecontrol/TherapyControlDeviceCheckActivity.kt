/*
 * Routes the user from a therapy-control entry point according to the device state held in the
 * view model. The activity collects that state and shows one of three outcomes. If the device is
 * unpaired, a dialog offers Bluetooth setup. If it is paired but not connected, a dialog only
 * closes the screen. If it is connected, the activity opens TherapyControlActivity and closes
 * itself. While the state is Unknown, the screen shows no content of its own.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.DeviceNotConnectedDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.dialog.DeviceNotPairedDialog
import com.dorvedor.mon.presentation.ui.navigation.DialogLauncher
import theme.AppTheme
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class TherapyControlDeviceCheckActivity : BaseActivity() {
    /**
     * The view model is built through its companion factory and lives as long as this activity.
     */
    private val viewModel by viewModels<TherapyControlDeviceCheckViewModel> {
        TherapyControlDeviceCheckViewModel.factory
    }

    /**
     * Every finish call in this class passes through this override, whether it comes from a dialog
     * callback or from the connected branch.
     */
    override fun finish() {
        super.finish()
        // Same animation resource for enter and exit
        overridePendingTransition(2130772016, 2130772016)
    }

    /**
     * Hands the same activity-scoped view model to BaseActivity.
     */
    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // This transition is applied before super.onCreate, so it takes effect on entry.
        overridePendingTransition(2130772016, 2130772016)
        super.onCreate(savedInstanceState)

        // Create a ComposeView
        val composeView = ComposeView(this)

        // Set the Compose content inside the ComposeView
        composeView.setContent {
            AppTheme {
                // collectAsState recomposes this block each time deviceState emits, so the branch
                // shown follows the latest state.
                val deviceState by viewModel.deviceState.collectAsState()

                // Copying the state into a local val allows the smart cast to Ready, which the
                // delegated property cannot get.
                when (val state = deviceState) {

                    is TherapyControlDeviceCheckViewModel.DeviceState.Ready -> {
                        // Pairing is checked first, and the connection is checked only once the
                        // device is paired.
                        val isPaired = state.isPaired()
                        if (!isPaired) {
                            // Confirming logs the analytics event, opens manual Bluetooth setup
                            // with the flag to jump to its last step, and finishes this activity.
                            // Dismissing only finishes.
                            DeviceNotPairedDialog(
                                confirmAction = {
                                    viewModel.logEvent(AnalyticsEvent.THERAPY_CONTROL_CONNECT_BT_STARTED)
                                    val intent = Intent(
                                        this@TherapyControlDeviceCheckActivity,
                                        BluetoothSetupManualActivity::class.java
                                    ).putExtra(
                                        "INTENT_GO_TO_LAST_STEP",
                                        true
                                    )
                                    startActivity(intent)
                                    finish()
                                },
                                dismissAction = {
                                    finish()
                                },
                                onAnalyticsDialogEvent = { tracker, url ->
                                    DialogLauncher.openUrl(
                                        this@TherapyControlDeviceCheckActivity,
                                        tracker,
                                        viewModel,
                                        url
                                    )
                                }
                            )
                        } else {

                            val isConnected = state.isConnected()
                            if (!isConnected) {
                                // This dialog has a single action, which closes the activity.
                                DeviceNotConnectedDialog(
                                    confirmAction = {
                                        finish()
                                    },
                                    onAnalyticsDialogEvent = { tracker, url ->
                                        DialogLauncher.openUrl(
                                            this@TherapyControlDeviceCheckActivity,
                                            tracker,
                                            viewModel,
                                            url
                                        )
                                    }
                                )
                            } else {
                                // LaunchedEffect keyed on Unit runs once when this branch enters
                                // composition. Recompositions while the state stays connected
                                // therefore do not start TherapyControlActivity again.
                                LaunchedEffect(Unit) {
                                val therapyControlActivityIntent = Intent(
                                    this@TherapyControlDeviceCheckActivity,
                                    TherapyControlActivity::class.java
                                )

                                therapyControlActivityIntent.putExtra(
                                    TherapyControlActivity.EXTRA_THERAPY_STATE,
                                    state.therapyState,
                                )
                                // Copies all extras from this activity's launching intent. Because
                                // this runs after the therapy state is set, an incoming extra with
                                // the same key replaces it.
                                therapyControlActivityIntent.putExtras(intent)
                                startActivity(therapyControlActivityIntent)
                                overridePendingTransition(2130772024, 2130772023)
                                finish()
                                }
                            }
                        }
                    }

                    // No UI is drawn for Unknown; the screen stays empty until a Ready state
                    // arrives.
                    TherapyControlDeviceCheckViewModel.DeviceState.Unknown -> {
                    }
                }
            }

        }

        // Set the ComposeView as the content view of the activity
        setContentView(composeView)
        // The toolbar is hidden after the content is set, and the safe call skips this step when
        // there is no toolbar.
        toolbar?.visibility = View.GONE
    }
}
