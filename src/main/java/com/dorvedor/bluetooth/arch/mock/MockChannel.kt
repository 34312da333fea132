/*
 * Writes from the app come in through processBleData. The frame filter joins them into whole
 * messages, and each message goes to the simulator through put. Replies from the simulator come
 * back through this object's put, are framed by the same filter, and are emitted on receivedData
 * as CHANGED data, the way a notification would be. No session key is set here, so frames are
 * never sealed. The status jumps between DISCONNECTED and SOCKET_CONNECTED and never passes
 * through CONNECTING.
 */
package com.dorvedor.bluetooth.arch.mock

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.api.BluetoothController
import com.dorvedor.bluetooth.arch.api.DecodeCallback
import com.dorvedor.bluetooth.arch.api.JsonInterface
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleDataType
import com.dorvedor.bluetooth.arch.ble.BleFrameFilter
import com.dorvedor.bluetooth.arch.ble.RawData
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.serializable.JsonString
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

/**
 * A controller whose far end is a JsonChannel inside the app (a simulator) instead of a radio. It
 * frames and unframes the bytes as the link would; the link is up from connect to disconnect.
 */
class MockChannel(private val jsonChannel: JsonChannel) : BluetoothController, JsonInterface {
    private val frameFilter = BleFrameFilter()
    /**
     * tryEmit never suspends: up to 256 replies can wait for slow collectors. Past that, or when
     * there is no collector, a reply is lost.
     */
    private val received = MutableSharedFlow<BleData<RawData>>(extraBufferCapacity = 256)
    override val receivedData: SharedFlow<BleData<RawData>> = received
    private val status = MutableStateFlow(BluetoothConnectionStatus.DISCONNECTED)
    override val bluetoothConnectionObservable: StateFlow<BluetoothConnectionStatus> = status
    override var bluetoothDevice: BluetoothDevice? = null
        private set

    override fun connect(bluetoothDevice: BluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice
        jsonChannel.setOutChannel(this)
        // Goes straight to SOCKET_CONNECTED, because there is no MTU, discovery or subscription
        // step to wait for.
        status.value = BluetoothConnectionStatus.SOCKET_CONNECTED
    }

    override fun disconnect(enableReconnection: Boolean) {
        jsonChannel.setOutChannel(null)
        status.value = BluetoothConnectionStatus.DISCONNECTED
    }

    /**
     * Nothing to do, since every reply from the simulator is emitted whatever is subscribed.
     */
    override fun subscribe(characteristicId: UUID) {}

    override fun reset() = disconnect(false)

    override fun removeLastConnectedDevice() {
        bluetoothDevice = null
    }

    override fun processBleData(bleData: BleData<RawData>): Boolean {
        // The bytes may be only part of a frame, so the callback fires once for each frame
        // completed, which can be zero or several times per call.
        frameFilter.decode(bleData.data.bytes, object : DecodeCallback {
            override fun receive(value: String) {
                jsonChannel.put(BleData(bleData.service, bleData.characteristic, bleData.type, JsonString(value)))
            }
        })
        return true
    }

    override fun put(json: BleData<JsonString>) {
        // runBlocking bridges the suspending encode into this non-suspending call.
        val bytes = runBlocking { frameFilter.encode(json.data.toJson()) } ?: return
        // The service and characteristic of the reply are kept, and the type CHANGED makes it look
        // like a notification from the device.
        received.tryEmit(BleData(json.service, json.characteristic, BleDataType.CHANGED, RawData(bytes)))
    }
}
