package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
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
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.idleUntil
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.workflow.patient.equipment.EquipmentActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.TherapyControlCardTestTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlPowerStripTestTag
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlSleepWellTextTestTag
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TherapyControlTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    private val component get() = RMONApplication.appComponent()
    private val bluetooth get() = component.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
    private val machine = As11Machine("00:11:22:33:44:77", "4821", ByteArray(0))

    @Before
    fun signIn() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        component.settings().setUrl(server.url)
        runBlocking { (component.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() {
        runBlocking { bluetooth.connectedDevice?.let { component.accessoryManager.disconnect(it.deviceId, true) } }
        server.stop()
    }

    /** The machine connected and paired with its PIN, as the pairing leaves it. */
    private fun pairMachine() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = As11Device(machine.bluetoothDevice, component.as11DeviceController)
        runBlocking { bluetooth.connect(device) }
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.appState == AppState.NOT_AUTHENTICATED }
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, device.deviceId, As11KeyExchangeHandler.createGetPairKeyBundle("4821"), null))
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }
    }

    private var equipmentTab: ActivityScenario<EquipmentActivity>? = null

    /** The equipment tab's device-control card, and the device check it starts. */
    private fun openDeviceCheck(): ActivityScenario<TherapyControlDeviceCheckActivity> {
        if (equipmentTab == null) equipmentTab = ActivityScenario.launch(EquipmentActivity::class.java)
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlCardTestTag).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(TherapyControlCardTestTag).performScrollTo().performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlDeviceCheckActivity::class.java.name, started.component?.className)
        return ActivityScenario.launch(started)
    }

    private fun assertFinishes(check: ActivityScenario<TherapyControlDeviceCheckActivity>) {
        check.onActivity { assertTrue(it.isFinishing) }
        check.close()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theDeviceCheckSendsAnUnpairedMachineToBluetoothSetupAndStopsAtAnUnconnectedOne() {
        val unpaired = openDeviceCheck()
        waitForText(app.getString(R.string.arp_switchpatient_not_paired_desc))
        compose.onNodeWithText(app.getString(R.string.arp_settings_status_okay)).performClick()
        compose.waitForIdle()
        val setup = shadowOf(app).nextStartedActivity
        assertEquals(BluetoothSetupManualActivity::class.java.name, setup.component?.className)
        assertTrue(setup.getBooleanExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, false))
        assertFinishes(unpaired)

        pairMachine()
        runBlocking { component.accessoryManager.disconnect(bluetooth.connectedDevice!!.deviceId, true) }
        idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isConnected() == false }
        val unconnected = openDeviceCheck()
        waitForText(app.getString(R.string.arp_settings_msg10))
        compose.onNodeWithText(app.getString(R.string.arp_settings_status_okay)).performClick()
        compose.waitForIdle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFinishes(unconnected)
    }

    @Test
    fun thePowerButtonStartsAndStopsTherapyOnTheMachine() {
        pairMachine()
        val connected = openDeviceCheck()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TherapyControlActivity::class.java.name, started.component?.className)
        assertEquals(TherapyState.STANDBY, started.getSerializableExtra(TherapyControlActivity.EXTRA_THERAPY_STATE))
        assertFinishes(connected)
        ActivityScenario.launch<TherapyControlActivity>(started)

        val power = hasClickAction() and hasParent(hasTestTag(TherapyControlPowerStripTestTag))
        compose.waitUntil(5_000) { compose.onAllNodes(power).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(power).performClick()
        idleUntil { machine.fgState == "THERAPY" }
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(power).performClick()
        idleUntil { machine.fgState == "STANDBY" }
        compose.waitUntil(5_000) { compose.onAllNodesWithTag(TherapyControlSleepWellTextTestTag).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("StartTherapy", "StopTherapy"), machine.methods.filter { "Therapy" in it })
    }

    @Test
    fun aMachineLostDuringTherapyControlIsToldAndItsOkClosesTheScreen() {
        pairMachine()
        val therapyControl = ActivityScenario.launch<TherapyControlActivity>(
            Intent(app, TherapyControlActivity::class.java).putExtra(TherapyControlActivity.EXTRA_THERAPY_STATE, TherapyState.STANDBY)
        )
        runBlocking { component.accessoryManager.disconnect(bluetooth.connectedDevice!!.deviceId, true) }
        idleUntil { compose.onAllNodesWithText(app.getString(R.string.text_device_disconnected_device_control)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.ok)).performSemanticsAction(SemanticsActions.OnClick)
        var finishing = false
        idleUntil { therapyControl.onActivity { finishing = it.isFinishing }; finishing }
        assertTrue(finishing)
    }
}
