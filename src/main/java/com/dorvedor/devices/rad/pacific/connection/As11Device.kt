/*
 * Builds the AS11 variant of DorvedorDevice. Its Bluetooth manager is the shared RAD one, wired to
 * this model's service and characteristics. Its post-connection step depends on the keys the
 * controller has stored. Only the BluetoothDevice is passed to the base class, so deviceId here is
 * the base class's value.
 */
package com.dorvedor.devices.rad.pacific.connection

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.radBluetoothManager
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.mon.common.ContextGetter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * An AS11 over Bluetooth LE: requests are written on RX, replies and notifications come on TX. A
 * device with a stored master pair key opens a session on connection; one without waits for
 * pairing (GET_PAIR_KEY with the PIN).
 */
class As11Device(
    bluetoothDevice: BluetoothDevice,
    private val deviceController: As11DeviceController
) : DorvedorDevice<FgState>(bluetoothDevice) {

    override fun createBluetoothManager(contextGetter: ContextGetter, scope: CoroutineScope): BluetoothManager<FgState> =
        radBluetoothManager(contextGetter, scope, SERVICE_UUID, RX_CHAR_UUID, TX_CHAR_UUID)

    /**
     * With a master pair key stored for this deviceId, this returns a GET_SESSION_KEY request with
     * an empty Bundle and no callbacks. Without one it returns null, and no request follows the
     * connection.
     */
    override fun postConnectionRequest(): AccessoryRequest? =
        deviceController.getMasterPairKey(deviceId)?.let {
            As11IpcRequest(IpcCommand.GET_SESSION_KEY, deviceId, Bundle(), null, null)
        }

    /**
     * No request is returned for disconnection.
     */
    override fun disconnectRequest(): AccessoryRequest? = null

    companion object {
        /**
         * RadDeviceType.AIRSENSE_11 and RadDeviceCreator read these constants; RadDeviceCreator
         * checks this SERVICE_UUID before the Airmini's.
         */
        val SERVICE_UUID: UUID = UUID.fromString("12d55bce-e60c-449f-a0f1-9c7524a61097")
        val RX_CHAR_UUID: UUID = UUID.fromString("b024ad10-41f4-48fa-8f8c-f23b6a7c972c")
        val TX_CHAR_UUID: UUID = UUID.fromString("231946a0-4a2b-4eb1-84be-8c5a50a06cfa")
    }
}
