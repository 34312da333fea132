package com.dorvedor.mon.presentation.ui.pacific.testdrive

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogActivity
import com.dorvedor.stubs.device.As11Machine
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestDriveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: RMONApplication = ApplicationProvider.getApplicationContext()
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val machine = As11Machine("00:11:22:33:44:77", "4821", ByteArray(0))
    private val bluetooth get() = RMONApplication.appComponent().sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
    private val keys = listOf(R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
        R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9)

    /** The machine paired as the pairing screen does it: found in the chooser, its PIN typed. */
    private fun pair() {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(As11Device.SERVICE_UUID.leastSignificantBits).putLong(As11Device.SERVICE_UUID.mostSignificantBits).array()
        val scan = ScanResult(machine.bluetoothDevice, ScanRecord.parseFromBytes(byteArrayOf(17, 0x07) + uuid), -50, 0)
        val router = Robolectric.buildActivity(PairDeviceRouterActivity::class.java).setup().get()
        router.findViewById<View>(R.id.bt_pair_bluetooth)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val chooser = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        shadowOf(app.getSystemService(CompanionDeviceManager::class.java)).lastAssociationCallback.onDeviceFound(chooser)
        shadowOf(Looper.getMainLooper()).idle()
        router.activityResultRegistry.dispatchResult(shadowOf(router).lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
            Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, scan))
        runMainLooperUntil { router.findViewById<View>(R.id.keyboard_0)?.isShown == true }
        "4821".forEach { router.findViewById<View>(keys[it - '0'])!!.performClick() }
        runMainLooperUntil { router.isFinishing && bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }
        shadowOf(app).clearNextStartedActivities()
    }

    /** The gate, opened; returns the screen it goes on to. */
    private fun gate(): Intent {
        ActivityScenario.launch(TestDriveDialogActivity::class.java)
        var next: Intent? = null
        runMainLooperUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun shown(text: Int) = compose.onAllNodesWithText(app.getString(text)).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: Int) {
        runMainLooperUntil { shown(text) }
        compose.onNodeWithText(app.getString(text)).performClick()
    }

    @Test
    fun withoutAPairedMachineTheGateLeadsToPairing() {
        shadowOf(adapter).setEnabled(true)
        assertEquals(PairDeviceRouterActivity::class.java.name, gate().component?.className)
    }

    @Test
    fun onThePairedMachineTheGaugeRunsTheTestDriveAndShowsTheLeak() {
        shadowOf(adapter).setEnabled(true)
        machine.maskLeaks = true
        pair()
        val testDrive = gate()
        assertEquals(TestDriveActivity::class.java.name, testDrive.component?.className)
        ActivityScenario.launch<Activity>(testDrive)
        click(R.string.DEVICE_TEST_SCREEN_GAUGE_START_BUTTON)
        runMainLooperUntil { shown(R.string.test_drive_leak) }
        assertEquals(FgState.TEST_DRIVE, bluetooth.deviceStatus.value!!.deviceConnectionStatus.deviceState)
        click(R.string.DEVICE_TEST_SCREEN_GAUGE_STOP_BUTTON)
        runMainLooperUntil { shown(R.string.DEVICE_TEST_SCREEN_GAUGE_RESTART_BUTTON) }
        assertEquals("STANDBY", machine.fgState)
    }
}
