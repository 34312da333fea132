package com.dorvedor.mon

import android.bluetooth.BluetoothAdapter
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.stubs.device.As11Machine
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's Bluetooth repository of the machine. */
val bluetooth get() = RMONApplication.appComponent().sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository

/** [machine] connected and paired with its PIN (unless the app knows it already), as the pairing leaves it. */
fun pairMachine(machine: As11Machine) {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val device = As11Device(machine.bluetoothDevice, RMONApplication.appComponent().as11DeviceController)
    runBlocking { bluetooth.connect(device) }
    val status = { bluetooth.deviceStatus.value?.deviceConnectionStatus }
    // A machine paired before authenticates with the key the app kept.
    idleUntil { status()?.appState == AppState.NOT_AUTHENTICATED || status()?.isAuthenticatedAndReady() == true }
    if (status()?.isAuthenticatedAndReady() != true) {
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, device.deviceId, As11KeyExchangeHandler.createGetPairKeyBundle("4821"), null))
        idleUntil { status()?.isAuthenticatedAndReady() == true }
    }
}

/** The machine let go for good, so no reconnection outlives the test. */
fun forgetMachine() {
    runBlocking { bluetooth.connectedDevice?.let { RMONApplication.appComponent().accessoryManager.disconnect(it.deviceId, true) } }
    idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isConnected() != true }
}
