/*
 * Tracks one Bluetooth machine at a time. associate asks the companion chooser for devices that
 * advertise the As11Device service, createDevice wraps a scan result, and connect makes that
 * device the current one and hands it to the accessory manager. A collector started at
 * construction copies status events into the status flow, but only those of the current device;
 * connect resets the flow to null first. Therapy commands go out as IPC requests, and their
 * response or timeout callback resumes the suspended caller with a Result.
 */
package com.dorvedor.mon.data.repository.shared

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.companion.BluetoothLeDeviceFilter
import android.content.Context
import android.os.ParcelUuid
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.bluetooth.arch.api.CompanionDeviceCallback
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.connection.DorvedorDeviceStatus
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.devices.rad.pacific.connection.As11Device
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.rpc.notification.NotificationRpc
import com.dorvedor.devices.rad.shared.rpc.notification.SubscriptionNotification
import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.base.TestDriveViewModel
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The machine the app talks to over Bluetooth (SharedId.BLUETOOTH_FG): found through the companion
 * device chooser, connected through the accessory manager; its status follows the connection, and
 * its commands go through here.
 */
class RadBluetoothSharedRepository(appComponent: AppComponent) : BaseRepository(appComponent), BluetoothAdapterCheck {
    /**
     * Only connect sets this. Status events, notifications and commands are all matched against it
     * by equality, so while it is null nothing is forwarded and every command fails.
     */
    var connectedDevice: DorvedorDevice<*>? = null
        private set

    private val _deviceStatus = MutableStateFlow<DorvedorDeviceStatus<*>?>(null)
    val deviceStatus: StateFlow<DorvedorDeviceStatus<*>?> = _deviceStatus
    /**
     * statusFlow, deviceStatusFlow and deviceStatus all return the same flow.
     */
    val statusFlow: StateFlow<DorvedorDeviceStatus<*>?> get() = deviceStatus
    val deviceStatusFlow: StateFlow<DorvedorDeviceStatus<*>?> get() = deviceStatus
    /** The connected machine's state (STANDBY, THERAPY, TEST_DRIVE...). */
    val state = deviceStatus.map { it?.deviceConnectionStatus?.deviceState }

    init {
        // Runs in the application scope, so it lives as long as that scope, and there is one
        // collector per repository. Events that arrive before connect, or that belong to another
        // device, are dropped.
        appComponent.applicationScope.launch {
            appComponent.accessoryManager.allDeviceStatusEvent.collect {
                if (it.device == connectedDevice) _deviceStatus.value = it
            }
        }
    }

    override fun isBluetoothEnabled(): Boolean = appComponent.bluetoothAdapter.isBluetoothEnabled()

    /** Asks the system to find an AS11; the chooser comes back through [callback]. */
    fun associate(context: Context, callback: CompanionDeviceCallback) {
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(As11Device.SERVICE_UUID)).build()
        appComponent.companionDevice.associate(context, BluetoothLeDeviceFilter.Builder().setScanFilter(filter).build(), callback)
    }

    fun createDevice(scanResult: ScanResult): DorvedorDevice<*>? = appComponent.companionDevice.createDevice(scanResult)

    suspend fun connect(device: DorvedorDevice<*>) {
        connectedDevice = device
        // Cleared before connecting, so readers see null until the new device's first status event
        // instead of the previous device's status.
        _deviceStatus.value = null
        appComponent.accessoryManager.connect(appComponent.contextGetter(), device, appComponent.as11DeviceController)
    }

    fun sendIpcRequest(request: AccessoryRequest) = appComponent.accessoryManager.processRequest(request)

    /** True when a machine was paired with this phone: its pairing key is kept. */
    fun isPaired(): Boolean = connectedDevice?.let { appComponent.as11DeviceController.canReconnect(it.deviceId) } == true

    suspend fun startTherapy(): Result<Unit> = sendCommand(IpcCommand.START_THERAPY)

    suspend fun stopTherapy(): Result<Unit> = sendCommand(IpcCommand.STOP_THERAPY)

    private suspend fun sendCommand(command: IpcCommand): Result<Unit> {
        // Fails at once, without sending anything, when connect has never been called.
        val device = connectedDevice ?: return Result.failure(IllegalStateException("No machine connected"))
        return suspendCancellableCoroutine { continuation ->
            sendIpcRequest(As11IpcRequest(command, device.deviceId, null, { response ->
                val result = if (response.isSuccessful) Result.success(Unit) else Result.failure(IOException(response.errorMessage))
                // Whichever of the response and the timeout comes first resumes the caller. The
                // isActive check stops the second one from resuming again, and a cancelled caller
                // is never resumed.
                if (continuation.isActive) continuation.resume(result)
            }, object : AccessoryRequest.AccessoryTimeoutCallback {
                override fun onTimeout(commandId: Int) {
                    // A timeout becomes an IOException whose message is the command's string form
                    // followed by "timed out".
                    if (continuation.isActive) continuation.resume(Result.failure(IOException("$command timed out")))
                }
            }))
        }
    }

    /** Hands the connected machine's notifications to the test drive; its test drive reports go to the test drive's repository. */
    internal suspend fun observeTestDrive(viewModel: TestDriveViewModel) {
        // Collects until the caller's coroutine is cancelled. Every notification of the current
        // device is published to the view model, and only subscription notifications of type
        // TEST_DRIVE_STATE also go to the view model's repository.
        appComponent.accessoryManager.allDeviceNotification.collect { notification ->
            if (notification.device != connectedDevice) return@collect
            viewModel.deviceNotification.value = notification
            // Both safe casts give null for any other notification shape, so the check below skips
            // such notifications.
            val params = (notification.notification.data as? NotificationRpc<*>)?.params as? SubscriptionNotification
            if (params?.dataType == SubscriptionNotification.DataType.TEST_DRIVE_STATE) viewModel.repository.onTestDriveState(params.data)
        }
    }
}
