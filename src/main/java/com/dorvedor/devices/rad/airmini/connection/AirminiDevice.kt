package com.dorvedor.devices.rad.airmini.connection

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.ble.BleChannel
import com.dorvedor.bluetooth.arch.ble.BleConfiguration
import com.dorvedor.bluetooth.arch.ble.BleFrameFilter
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothController
import com.dorvedor.bluetooth.arch.rmon.RmonBluetoothManager
import com.dorvedor.devices.rad.airmini.fig.FigSerializer
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcRequest
import com.dorvedor.mon.common.ContextGetter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * An Airmini over Bluetooth LE: requests are written on RX, replies and notifications come on TX,
 * and the post-authentication sequence runs as soon as the link is up.
 */
open class AirminiDevice(bluetoothDevice: BluetoothDevice, deviceId: String, name: String) :
    DorvedorDevice<FgState>(bluetoothDevice, deviceId, name) {

    override fun createBluetoothManager(contextGetter: ContextGetter, scope: CoroutineScope): BluetoothManager<FgState> {
        val configuration = BleConfiguration(
            setOf(BleConfiguration.BleServiceConfiguration(SERVICE_UUID, null, setOf(RX_CHAR_UUID), setOf(TX_CHAR_UUID)))
        )
        return RmonBluetoothManager(
            listOf(BleChannel(setOf(RX_CHAR_UUID, TX_CHAR_UUID), BleFrameFilter(), FigSerializer())),
            RmonBluetoothController(contextGetter, configuration),
            RadConnectionStatus(FgState.UNKNOWN, FgState.UNKNOWN),
            scope
        )
    }

    override fun postConnectionRequest(): AccessoryRequest? =
        IpcRequest(IpcCommand.POST_AUTHENTICATION, deviceId, RadDeviceType.AIRMINI)

    override fun disconnectRequest(): AccessoryRequest? = null

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("0c845799-4ebf-4bea-8484-f46d709935ba")
        val RX_CHAR_UUID: UUID = UUID.fromString("7b78b28a-8e96-4241-9cc6-39a400840672")
        val TX_CHAR_UUID: UUID = UUID.fromString("86d76fb0-1422-4c0d-b360-9ba01e0f5c11")
    }
}
