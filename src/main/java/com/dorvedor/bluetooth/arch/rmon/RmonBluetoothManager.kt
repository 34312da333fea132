/*
 * Builds the encoder manager from the channels' encoders on top of the controller, and the
 * serializer manager from their serializers on top of that. Requests queue here and go to the
 * serializer manager one at a time; its completion callback starts the next one. A collector on
 * the link status sets NOT_AUTHENTICATED whenever the link comes up. When the link drops, it fails
 * the queued requests, resets the session key and the serializers, and marks the device
 * DISCONNECTED with an unknown device state.
 */
package com.dorvedor.bluetooth.arch.rmon

import android.bluetooth.BluetoothDevice
import com.dorvedor.bluetooth.arch.api.BluetoothController
import com.dorvedor.bluetooth.arch.api.BluetoothManager
import com.dorvedor.bluetooth.arch.api.SerializerManager
import com.dorvedor.bluetooth.arch.ble.BleChannel
import com.dorvedor.bluetooth.arch.ble.BleNotification
import com.dorvedor.bluetooth.arch.ble.BleRequest
import com.dorvedor.bluetooth.arch.connection.AppState
import com.dorvedor.bluetooth.arch.connection.DeviceConnectionStatus
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.JsonSerializable
import com.dorvedor.serializable.JsonString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * The Bluetooth stack of one device: the controller's link, the channels' encoders and serializers
 * on top, and a queue that sends one request at a time. A link up makes the device
 * NOT_AUTHENTICATED until a handler moves it on; a link down fails what is waiting.
 */
class RmonBluetoothManager<T : JsonSerializable>(
    bleChannels: List<BleChannel>,
    private val bluetoothController: BluetoothController,
    deviceConnectionStatus: DeviceConnectionStatus<T>,
    override val accessoryScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BluetoothManager<T> {
    override val ntpClient = NTPUDPClient()
    /**
     * Every update publishes a new copy, so a snapshot that a collector already holds never
     * changes under it.
     */
    private val status = MutableStateFlow(deviceConnectionStatus)
    override val deviceConnectionStatus: StateFlow<DeviceConnectionStatus<T>> = status
    override val bluetoothConnectionStatus: StateFlow<BluetoothConnectionStatus> = bluetoothController.bluetoothConnectionObservable

    private val encoderManager = RmonEncoderManager(BleChannel.encoderMap(bleChannels), bluetoothController, accessoryScope)
    /**
     * The serializer manager wraps the encoder manager, so the encoder manager is built first.
     */
    private val serializerManager = RmonSerializerManager(BleChannel.serializerMap(bleChannels), encoderManager, accessoryScope)
    override val bleNotifications: SharedFlow<BleNotification> = serializerManager.bleNotifications
    override val jsonNotifications: SharedFlow<JsonString> = serializerManager.jsonNotifications

    private val requests = ArrayDeque<BleRequest>()
    private var sending = false

    init {
        accessoryScope.launch {
            bluetoothConnectionStatus.collect {
                when (it) {
                    // Every time the link comes up, the app state returns to NOT_AUTHENTICATED and
                    // the device state is kept.
                    BluetoothConnectionStatus.SOCKET_CONNECTED -> updateDeviceConnection(AppState.NOT_AUTHENTICATED)
                    BluetoothConnectionStatus.DISCONNECTED -> onDisconnected()
                    else -> {}
                }
            }
        }
    }

    override fun connectDevice(device: BluetoothDevice) = bluetoothController.connect(device)

    override fun disconnect(enableReconnection: Boolean) = bluetoothController.disconnect(enableReconnection)

    override fun reset() {
        bluetoothController.reset()
    }

    override fun pullTxData() = serializerManager.pullTxData()

    override fun setSessionKey(sessionKey: String) = serializerManager.setSessionKey(sessionKey)

    override fun resetSessionKey() = serializerManager.resetSessionKey()

    override fun updateDeviceConnection(state: AppState, status: T?) {
        // The lock keeps two copy-and-update sequences, here or in onDisconnected, from
        // overwriting each other.
        synchronized(this.status) {
            this.status.value = this.status.value.copy().apply { update(state, status) }
        }
    }

    override fun sendBleRequest(rpc: BleRequest) {
        // Callers on any thread add requests through accessoryScope, and only that scope's
        // coroutines touch the deque.
        accessoryScope.launch {
            requests.addLast(rpc)
            sendNext()
        }
    }

    private fun sendNext() {
        // Only one request is in flight: if A is sending and B is queued, A's completion clears
        // the flag and takes B.
        if (sending) return
        val request = requests.removeFirstOrNull() ?: return
        sending = true
        serializerManager.sendingBleRequest(request, object : SerializerManager.SendBleRequestCallback {
            override fun bleRequestCompleted() {
                sending = false
                sendNext()
            }
        })
    }

    private fun onDisconnected() {
        resetSessionKey()
        // Only queued requests are in this snapshot; the one already handed to the serializer
        // manager is not.
        val waiting = requests.toList()
        requests.clear()
        sending = false
        serializerManager.reset()
        waiting.forEach {
            // Each queued request fails with DISCONNECTED_ERROR.
            it.callback?.onError(RMONResponse.errorResponse<Any>(RmonSerializerManager.DISCONNECTED_ERROR, null, "Disconnected", null))
        }
        synchronized(status) {
            status.value = status.value.copy().apply {
                // A null status keeps the device state, which updateToUnknownDeviceState then
                // replaces; the previous fields keep the values from before the drop.
                update(AppState.DISCONNECTED, null)
                updateToUnknownDeviceState()
            }
        }
    }
}
