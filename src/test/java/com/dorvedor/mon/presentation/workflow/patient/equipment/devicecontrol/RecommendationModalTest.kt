package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.TherapyControlDeviceCheckActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The recommendation modal and the PTCS turn-off modal against the machine and back-end stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RecommendationModalTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val component get() = RMONApplication.appComponent()
    private val bluetooth get() = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
    private val server = BackendServer().start()
    private val machine = As11Machine("00:11:22:33:44:89", "4821", ByteArray(0))

    /** Signed in, My Options of version 3, the machine paired and connected. */
    @Before
    fun connect() {
        component.settings().setUrl(server.url)
        runBlocking { (component.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, DeviceControlMetadata.Version.V3)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = As11Device(machine.bluetoothDevice, component.as11DeviceController)
        runBlocking { bluetooth.connect(device) }
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.appState == AppState.NOT_AUTHENTICATED }
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, device.deviceId, As11KeyExchangeHandler.createGetPairKeyBundle("4821"), null))
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }
    }

    @After
    fun stop() {
        runBlocking { bluetooth.connectedDevice?.let { component.accessoryManager.disconnect(it.deviceId, true) } }
        server.stop()
    }

    private fun recommendation() = server.state.getAsJsonArray("getDeviceSettingsRecommendations")[0].asJsonObject

    private fun waitFor(text: String) = idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun finished(scenario: ActivityScenario<Activity>) = idleUntil {
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        scenario.state == Lifecycle.State.DESTROYED
    }

    /** Opened as the dashboard's PTCS recommendation action opens it. */
    private fun openModal(): ActivityScenario<Activity> = ActivityScenario.launchActivityForResult(
        Intent(app, DeviceSettingRecommendationModalActivity::class.java).putExtra(
            "com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_launch_args",
            RecommendationLaunchArgs.RecommendationLaunchArgsBuilder(
                RecommendationImageArgs.RecommendationImageArgsBuilder("${server.url}v1/device_control/ptcs_notification.png"),
                DeviceSettingsRecommendationType.PTCS,
            ),
        )
    )

    @Test
    fun acceptingAppliesTheRecommendationToTheMachineAndTheBackEnd() {
        val modal = openModal()
        waitFor(app.getString(R.string.device_setting_recommendation_title))
        waitFor(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_accept_button)).performClick()
        finished(modal)
        assertEquals(20, machine.settings["RampTime"].asInt)
        assertEquals(SourceTag.PTCS.source, machine.settings.getAsJsonObject("SettingProfiles").getAsJsonObject("Attributes")["Source"].asString)
        assertEquals("enabled", recommendation()["status"].asString)
        assertEquals(Activity.RESULT_OK, modal.result.resultCode)
        assertEquals(DeviceSettingRecommendationModalResult.APPLIED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
    }

    @Test
    fun decliningLeavesTheMachineAsItWas() {
        val modal = openModal()
        waitFor(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_cancel_button)).performClick()
        finished(modal)
        assertFalse("SetFgSettings" in machine.methods)
        assertEquals(DeviceSettingRecommendationModalResult.DECLINED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
    }

    @Test
    fun withoutAMachineTheModalClosesAsFailedAndNothingIsWritten() {
        runBlocking { bluetooth.connectedDevice?.let { component.accessoryManager.disconnect(it.deviceId, true) } }
        idleUntil { bluetooth.connectedDevice == null }
        val modal = openModal()
        finished(modal)
        assertEquals(DeviceSettingRecommendationModalResult.FAILED, modal.result.resultData.getSerializableExtra(DeviceSettingRecommendationModalResult.EXTRA_RESULT))
        assertEquals("pending", recommendation()["status"].asString)
        assertFalse("SetFgSettings" in machine.methods)
    }

    @Test
    fun turningPtcsOffGivesTheMachineBackItsEarlierSettings() {
        val modal = openModal()
        waitFor(app.getString(R.string.device_control_ramp_time_label))
        compose.onNodeWithText(app.getString(R.string.device_setting_recommendation_accept_button)).performClick()
        finished(modal)
        assertEquals(20, machine.settings["RampTime"].asInt)

        val turnOff = ActivityScenario.launch<Activity>(Intent(app, PtcsTurnOffModalActivity::class.java))
        waitFor(app.getString(R.string.ptcs_turn_off_confirm))
        compose.onNodeWithText(app.getString(R.string.ptcs_turn_off_confirm)).performClick()
        finished(turnOff)
        assertEquals(5, machine.settings["RampTime"].asInt)
        assertEquals("disabled", recommendation()["status"].asString)
    }

    @Test
    fun theMyOptionsActionOpensTherapyControlOnMyOptionsAfterTheDeviceCheck() {
        component.appPreferences.deviceControlMetadata = DeviceControlMetadata(true, DeviceControlMetadata.Version.V1)
        val extras = TherapyControlActivity.routeExtras(NavigationRoute.MY_OPTIONS, null)
        ActivityScenario.launch<Activity>(Intent(app, TherapyControlDeviceCheckActivity::class.java).putExtras(extras))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<Activity>(started)
        waitFor(app.getString(R.string.device_control_ramp_time_5_min))
        compose.onNodeWithText(app.getString(R.string.device_control_ramp_time_5_min)).assertExists()
    }
}
