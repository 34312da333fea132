package com.dorvedor.mon

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.handler.As11KeyExchangeHandler
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.runMainLooperUntil
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.stubs.device.As11Machine
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's Bluetooth repository of the machine. */
val bluetooth get() = RMONApplication.appComponent().sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository

/** [machine] connected and paired with its PIN (unless the app knows it already), as the pairing leaves it. */
fun pairMachine(machine: As11Machine) {
    // The adapter must read as enabled before any connection is attempted.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val device = As11Device(machine.bluetoothDevice, RMONApplication.appComponent().as11DeviceController)
    runBlocking { bluetooth.connect(device) }
    // The status is read afresh on each call, since the repository's value changes as the
    // connection proceeds.
    val status = { bluetooth.deviceStatus.value?.deviceConnectionStatus }
    // A machine paired before authenticates with the key the app kept.
    idleUntil { status()?.appState == AppState.NOT_AUTHENTICATED || status()?.isAuthenticatedAndReady() == true }
    // The PIN is sent only when the machine is not ready. If readiness never comes, the 15 s wait
    // returns silently and leaves the unpaired state for the caller to find.
    if (status()?.isAuthenticatedAndReady() != true) {
        bluetooth.sendIpcRequest(As11IpcRequest(IpcCommand.GET_PAIR_KEY, device.deviceId, As11KeyExchangeHandler.createGetPairKeyBundle("4821"), null))
        idleUntil { status()?.isAuthenticatedAndReady() == true }
    }
}

/** The machine let go for good, so no reconnection outlives the test. */
fun forgetMachine() {
    // Disconnects through the accessory manager by device id when a device is connected; with
    // none, it only waits.
    runBlocking { bluetooth.connectedDevice?.let { RMONApplication.appComponent().accessoryManager.disconnect(it.deviceId, true) } }
    idleUntil { bluetooth.deviceStatus.value?.deviceConnectionStatus?.isConnected() != true }
}

/** [machine] paired as the pairing screen does it: found and picked in the companion chooser, then [pin] typed on its keypad. */
fun pairOnScreen(machine: As11Machine, pin: String): PairDeviceRouterActivity {
    val app = RMONApplication.instance
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val router = Robolectric.buildActivity(PairDeviceRouterActivity::class.java).setup().get()
    // The click begins the companion association, and the association callback it registers is the
    // one that receives the found device below.
    router.findViewById<View>(R.id.bt_pair_bluetooth)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    // Any immutable PendingIntent serves as the chooser's sender; the router launches it and
    // records the request code used further down.
    val chooser = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
    // The found device is handed to the association callback that the shadow kept, as the system
    // would do.
    shadowOf(app.getSystemService(CompanionDeviceManager::class.java)).lastAssociationCallback.onDeviceFound(chooser)
    shadowOf(Looper.getMainLooper()).idle()
    // The scan result that the chooser hands back, with the AS11 service.
    val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        .putLong(As11Device.SERVICE_UUID.leastSignificantBits).putLong(As11Device.SERVICE_UUID.mostSignificantBits).array()
    // The length byte 17 counts the type byte plus the 16 UUID bytes that follow it.
    val scan = ScanResult(machine.bluetoothDevice, ScanRecord.parseFromBytes(byteArrayOf(17, 0x07) + uuid), -50, 0)
    // Returns the scan as the chooser's result under the router's own request code, as though the
    // user had picked the machine.
    router.activityResultRegistry.dispatchResult(shadowOf(router).lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
        Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, scan))
    // The keypad appears once the device is taken; each key is found by digit, so '4' minus '0'
    // gives index 4 and selects keyboard_4.
    runMainLooperUntil { router.findViewById<View>(R.id.keyboard_0)?.isShown == true }
    val keys = listOf(R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
        R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9)
    pin.forEach { router.findViewById<View>(keys[it - '0'])!!.performClick() }
    // Returns right after the last key press, and the caller waits for the result.
    return router
}
