package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My Options of the metadata's version 3: the list of the machine's settings and the PTCS recommendation sheet. */
@RunWith(RobolectricTestRunner::class)
class MyOptionsV3Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val component get() = RMONApplication.appComponent()
    private val bluetooth get() = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
    private val machine = As11Machine("00:11:22:33:44:8A", "4821", ByteArray(0))
    private lateinit var therapyControl: ActivityScenario<TherapyControlActivity>

    /** The machine paired and connected, therapy control opened on My Options as the dashboard's action opens it. */
    private fun openMyOptions() {
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, DeviceControlMetadata.Version.V3)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = As11Device(machine.bluetoothDevice, component.as11DeviceController)
        runBlocking { bluetooth.connect(device) }
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.appState == AppState.NOT_AUTHENTICATED }
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, device.deviceId, As11KeyExchangeHandler.createGetPairKeyBundle("4821"), null))
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }
        therapyControl = ActivityScenario.launch(
            Intent(app, TherapyControlActivity::class.java)
                .putExtra(TherapyControlActivity.EXTRA_THERAPY_STATE, TherapyState.STANDBY)
                .putExtras(TherapyControlActivity.routeExtras(com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.NavigationRoute.MY_OPTIONS, null))
        )
        waitFor(text(R.string.device_control_ramp_time_5_min))
    }

    @After
    fun forgetMachine() = runBlocking {
        bluetooth.connectedDevice?.let { component.accessoryManager.disconnect(it.deviceId, true) }
        Unit
    }

    private fun text(id: Int) = app.getString(id)

    /** Also runs Compose's clock on, for the sheet's timed loading screens. */
    private fun waitFor(text: String) = idleUntil {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theListShowsTheMachinesSettingsAndAChangeIsApplied() {
        openMyOptions()
        compose.onNodeWithText(text(R.string.device_control_ramp_time_label)).performClick()
        waitFor(text(R.string.device_control_ramp_time_15_min))
        compose.onNodeWithText(text(R.string.device_control_ramp_time_15_min)).performClick()
        therapyControl.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor(text(R.string.device_control_ramp_time_apply))
        compose.onNodeWithText(text(R.string.device_control_ramp_time_apply)).performClick()
        waitFor(text(R.string.device_controls_snackbar_title))
        assertEquals(15.0, machine.settings["RampTime"].asDouble, 0.0)
    }

    @Test
    fun thePtcsSheetsApplyWritesTheRecommendationToTheMachine() {
        // PTCS offered, not yet on: what the recommendation modal keeps when PTCS is turned off.
        component.appPreferences.putString(
            "com.dorvedor.mon.app.preferences.ptcs_device_control_settings",
            """{"isEnabled":true,"hasUserOptedIn":false,"recommendation":{"rampTime":20}}""",
        )
        openMyOptions()
        waitFor(text(R.string.device_control_ptcs_card_title))
        compose.onNodeWithText(text(R.string.device_control_ptcs_on)).performClick()
        waitFor(text(R.string.device_control_ptcs_recommendation_title))
        compose.onNodeWithText(text(R.string.device_control_ptcs_apply)).performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); machine.settings["RampTime"].asInt == 20 }
        assertEquals(20, machine.settings["RampTime"].asInt)
        assertEquals(SourceTag.MYAIR.source, machine.settings.getAsJsonObject("SettingProfiles").getAsJsonObject("Attributes")["Source"].asString)
        waitFor(text(R.string.device_control_ramp_time_20_min))
    }
}
