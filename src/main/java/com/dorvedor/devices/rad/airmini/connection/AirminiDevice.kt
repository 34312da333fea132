/*
 * Builds the Airmini variant of DorvedorDevice. Its Bluetooth manager is the shared RAD one, wired
 * to this model's service and two characteristics. After connecting, it returns a
 * POST_AUTHENTICATION IPC request for itself.
 */
package com.dorvedor.devices.rad.airmini.connection

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.radBluetoothManager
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

    override fun createBluetoothManager(contextGetter: ContextGetter, scope: CoroutineScope): BluetoothManager<FgState> =
        radBluetoothManager(contextGetter, scope, SERVICE_UUID, RX_CHAR_UUID, TX_CHAR_UUID)

    /**
     * Always returns a request, unlike As11Device, because no stored key is checked. The request
     * carries the deviceId given to the constructor and the AIRMINI type.
     */
    override fun postConnectionRequest(): AccessoryRequest? =
        IpcRequest(IpcCommand.POST_AUTHENTICATION, deviceId, RadDeviceType.AIRMINI)

    /**
     * No request is returned for disconnection.
     */
    override fun disconnectRequest(): AccessoryRequest? = null

    companion object {
        /**
         * RadDeviceType.AIRMINI and RadDeviceCreator read these same constants, so changing them
         * also changes scan matching and where requests are written.
         */
        val SERVICE_UUID: UUID = UUID.fromString("0c845799-4ebf-4bea-8484-f46d709935ba")
        val RX_CHAR_UUID: UUID = UUID.fromString("7b78b28a-8e96-4241-9cc6-39a400840672")
        val TX_CHAR_UUID: UUID = UUID.fromString("86d76fb0-1422-4c0d-b360-9ba01e0f5c11")
    }
}
