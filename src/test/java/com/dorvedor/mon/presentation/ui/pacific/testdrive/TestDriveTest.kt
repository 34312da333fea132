/*
 * Drives the test-drive flow in Robolectric against a stub machine. Bluetooth is switched on
 * through the adapter's shadow, the machine is paired through the pairing screen, and the
 * test-drive dialog is started to see which screen it routes to. Without a pairing the route is
 * the pairing router. With one it is the test-drive screen, where the gauge is started and stopped
 * while both the app's connection state and the stub machine's own state are checked. Started
 * intents are read from the application shadow's queue, so pair clears that queue before gate
 * reads the next one.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.mon.R
import com.dorvedor.mon.pairOnScreen
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveActivity
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.dialog.TestDriveDialogActivity
import com.dorvedor.stubs.device.As11Machine
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestDriveTest {
    /**
     * The empty rule launches nothing itself; each test starts its screens with ActivityScenario,
     * and the rule then queries their Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: RMONApplication = ApplicationProvider.getApplicationContext()
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val machine = As11Machine("00:11:22:33:44:77", "4821", ByteArray(0))
    /**
     * A getter, so the repository is looked up from the app component at each use rather than once
     * when the test object is built.
     */
    private val bluetooth get() = RMONApplication.appComponent().sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository
    /** The machine paired as the pairing screen does it: found in the chooser, its PIN typed. */
    private fun pair() {
        val router = pairOnScreen(machine, "4821")
        // Both must hold: the router screen is finishing and the connection reports authenticated
        // and ready; the safe calls make a missing status count as not yet.
        runMainLooperUntil { router.isFinishing && bluetooth.deviceStatus.value?.deviceConnectionStatus?.isAuthenticatedAndReady() == true }
        // Drops whatever pairing started, so the first entry the gate later finds in the queue is
        // the screen the gate itself started.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The gate, opened; returns the screen it goes on to. */
    private fun gate(): Intent {
        ActivityScenario.launch(TestDriveDialogActivity::class.java)
        var next: Intent? = null
        // Reading nextStartedActivity takes the intent off the queue, so it is kept in next the
        // moment it appears; the loop only ends once next is set, which the !! below relies on.
        runMainLooperUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Counts matching nodes instead of asserting, so it can serve as a wait condition that is
     * simply false while the text is absent.
     */
    private fun shown(text: Int) = compose.onAllNodesWithText(app.getString(text)).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: Int) {
        // onNodeWithText fails when no node matches, so the click first waits until the text is on
        // screen.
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
        // Set before pairing; later the test waits for the leak text to appear on the gauge.
        machine.maskLeaks = true
        pair()
        val testDrive = gate()
        assertEquals(TestDriveActivity::class.java.name, testDrive.component?.className)
        ActivityScenario.launch<Activity>(testDrive)
        click(R.string.DEVICE_TEST_SCREEN_GAUGE_START_BUTTON)
        runMainLooperUntil { shown(R.string.test_drive_leak) }
        // While the gauge runs, the app's own connection state must be the test-drive state.
        assertEquals(FgState.TEST_DRIVE, bluetooth.deviceStatus.value!!.deviceConnectionStatus.deviceState)
        click(R.string.DEVICE_TEST_SCREEN_GAUGE_STOP_BUTTON)
        runMainLooperUntil { shown(R.string.DEVICE_TEST_SCREEN_GAUGE_RESTART_BUTTON) }
        // This checks the stub machine's own state, not the app's, so stopping the gauge must
        // reach the machine.
        assertEquals("STANDBY", machine.fgState)
    }
}
