/*
 * Connects a simulated Airmini through the accessory manager under Robolectric, then checks that
 * its connection status reaches the normal app state and then follows the machine's therapy state.
 * The mock controller holds the state the simulated device reports; the test changes that state
 * and waits for the status to catch up.
 */
package com.dorvedor.devices.rad.airmini

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.rmon.RmonAccessoryManager
import com.dorvedor.devices.rad.airmini.mock.AirminiDeviceMock
import com.dorvedor.devices.rad.airmini.mock.AirminiMockController
import com.dorvedor.devices.rad.pacific.connection.As11DeviceController
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.devices.rad.shared.connection.FgState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirminiTest {
    @Test
    fun theSimulatedAirminiIsSetUpOnConnectionAndItsStateFollowed() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val mockController = AirminiMockController(FgState.STANDBY)
        val bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        val device = AirminiDeviceMock(mockController, bluetoothDevice, "airmini", "Airmini")
        val accessoryManager = RmonAccessoryManager()
        val deviceController = As11DeviceController(context.getSharedPreferences("rad_devices", Context.MODE_PRIVATE))
        // The status is read afresh on each call from the manager's map, under the id given to the
        // mock, and is null until the device is registered.
        fun status() = accessoryManager.connectedDevicesMap["airmini"]?.deviceConnectionStatus

        runBlocking { accessoryManager.connect({ context }, device, deviceController) }
        // The setup that follows connect runs on the main looper, so its clock is moved forward
        // two seconds before the app state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(AppState.NORMAL, status()?.appState)

        // Changing the mock's state takes effect only as the looper runs, so the test polls rather
        // than asserting at once.
        mockController.fgState = FgState.THERAPY
        runMainLooperUntil { status()?.deviceState == FgState.THERAPY }
    }
}
