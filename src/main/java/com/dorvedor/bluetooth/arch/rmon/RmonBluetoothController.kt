/*
 * connect opens a GATT client, and the callbacks then run in order: link up sets CONNECTING and
 * requests the MTU, the MTU result starts service discovery, and discovery subscribes to every
 * read characteristic. A marker queued after the subscriptions sets SOCKET_CONNECTED only once
 * they have gone through. Descriptor and characteristic writes share one queue: the head runs, and
 * the write callbacks advance the queue. Callbacks arrive on binder threads, so anything that
 * touches gatt or the queue holds the object's monitor. Notified values are copied out onto
 * receivedData.
 */
package com.dorvedor.bluetooth.arch.rmon

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.dorvedor.bluetooth.arch.api.BluetoothController
import com.dorvedor.bluetooth.arch.ble.BleConfiguration
import com.dorvedor.bluetooth.arch.ble.BleData
import com.dorvedor.bluetooth.arch.ble.BleDataType
import com.dorvedor.bluetooth.arch.ble.RawData
import com.dorvedor.data.connection.BluetoothConnectionStatus
import com.dorvedor.mon.common.ContextGetter
import com.dorvedor.mon.common.log.Logger
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The link to one device over Android's Bluetooth LE GATT API. It subscribes to the configuration's
 * read characteristics, writes in chunks that fit the MTU, one GATT operation at a time, and hands
 * on what the device notifies. A dropped link is reconnected by Android (autoConnect) unless the
 * last disconnect asked otherwise.
 */
@SuppressLint("MissingPermission")
class RmonBluetoothController(
    private val contextGetter: ContextGetter,
    private val bleConfiguration: BleConfiguration
) : BluetoothController {
    private val received = MutableSharedFlow<BleData<RawData>>(extraBufferCapacity = 256)
    override val receivedData: SharedFlow<BleData<RawData>> = received
    private val status = MutableStateFlow(BluetoothConnectionStatus.DISCONNECTED)
    override val bluetoothConnectionObservable: StateFlow<BluetoothConnectionStatus> = status
    override var bluetoothDevice: BluetoothDevice? = null
        private set

    private var gatt: BluetoothGatt? = null
    /**
     * The default ATT MTU of 23 is used until a negotiated value arrives; a failed negotiation
     * keeps it, which gives 20-byte chunks.
     */
    private var mtu = DEFAULT_MTU
    /**
     * connect sets this to true and disconnect sets it to its argument; onDisconnected reads it.
     */
    private var reconnect = true
    /** Each operation returns true when it waits for its GATT callback. */
    private val operations = ArrayDeque<(BluetoothGatt) -> Boolean>()

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Logger.log(TAG, "onConnectionStateChange status: $status state: $newState", null)
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The GATT link is up but not usable yet: the MTU, discovery and subscriptions are
                // still to come.
                this@RmonBluetoothController.status.value = BluetoothConnectionStatus.CONNECTING
                // onMtuChanged carries the chain on whether or not the request succeeds.
                gatt.requestMtu(MAX_MTU)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onDisconnected(gatt)
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                this@RmonBluetoothController.mtu = mtu
            }
            // Discovery starts only after the MTU exchange, so the two GATT operations never
            // overlap.
            gatt.discoverServices()
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // A link with no discovered services is dropped; onDisconnected then decides
                // whether to reconnect.
                gatt.disconnect()
                return
            }
            bleConfiguration.getAllReadCharacteristics().forEach(::subscribe)
            // Queued behind the descriptor writes, so readiness is signalled only after each
            // subscription write has called back.
            enqueue {
                this@RmonBluetoothController.status.value = BluetoothConnectionStatus.SOCKET_CONNECTED
                false
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The write status is ignored: a failed write advances the queue too.
            next()
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            next()
        }

        @Deprecated("Called on every API level; the newer overload also calls it")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The bytes are copied so that the emitted data does not share the characteristic's
            // array.
            val value = characteristic.value ?: return
            // tryEmit drops the value once 256 values wait for slow collectors.
            received.tryEmit(
                BleData(characteristic.service.uuid, characteristic.uuid, BleDataType.CHANGED, RawData(value.copyOf()))
            )
        }
    }

    @Synchronized
    override fun connect(bluetoothDevice: BluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice
        // A new connect undoes a disconnect that had switched reconnection off.
        reconnect = true
        status.value = BluetoothConnectionStatus.CONNECTING
        // An earlier client is closed before it is replaced. onDisconnected compares identity, so
        // a late callback from an old client cannot reconnect or clear the new one.
        gatt?.close()
        // autoConnect is false, so this is a direct connection; TRANSPORT_LE forces LE on
        // dual-mode devices.
        gatt = bluetoothDevice.connectGatt(contextGetter.getContext(), false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    @Synchronized
    override fun disconnect(enableReconnection: Boolean) {
        // Takes effect when onDisconnected runs; the status changes there, not here.
        reconnect = enableReconnection
        gatt?.disconnect()
    }

    @Synchronized
    override fun subscribe(characteristicId: UUID) {
        // Before a link exists, or before discovery finds the characteristic, the call does
        // nothing.
        val gatt = gatt ?: return
        val characteristic = findCharacteristic(gatt, characteristicId) ?: return
        // This only enables delivery on the phone; the descriptor write below is what tells the
        // device to notify.
        gatt.setCharacteristicNotification(characteristic, true)
        val serviceConfiguration = bleConfiguration.getBleServiceConfiguration(characteristic.service.uuid)
        // Uses the descriptor configured for the service, and falls back to CLIENT_CONFIGURATION.
        val descriptor = characteristic.getDescriptor(serviceConfiguration?.descriptorUuid ?: CLIENT_CONFIGURATION)
            ?: return
        enqueue {
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            // If writeDescriptor returns false, no callback will come and the queue moves on at
            // once.
            it.writeDescriptor(descriptor)
        }
    }

    @Synchronized
    override fun reset() {
        // The queue is emptied first so that no operation runs on a closed client, and the status
        // is set here directly, not through onDisconnected.
        operations.clear()
        gatt?.close()
        gatt = null
        status.value = BluetoothConnectionStatus.DISCONNECTED
    }

    override fun removeLastConnectedDevice() {
        // Forgets only the device; the GATT client is left as it is.
        bluetoothDevice = null
    }

    /**
     * Queues the bytes in chunks of the MTU's payload; false when there is no link or no such
     * characteristic.
     */
    @Synchronized
    override fun processBleData(bleData: BleData<RawData>): Boolean {
        val gatt = gatt ?: return false
        val characteristic = gatt.getService(bleData.service)?.getCharacteristic(bleData.characteristic) ?: return false
        // Chunk size is the MTU minus the 3-byte header, capped at 512. MTU 517 gives 512 and MTU
        // 23 gives 20. For 1000 bytes at MTU 185, chunks of 182 give six writes, the last of 90
        // bytes.
        bleData.data.bytes.asList().chunked(minOf(mtu - ATT_HEADER, MAX_ATTRIBUTE_LENGTH)).forEach { chunk ->
            enqueue {
                characteristic.value = chunk.toByteArray()
                // Each chunk waits for onCharacteristicWrite before the next one is written.
                it.writeCharacteristic(characteristic)
            }
        }
        return true
    }

    @Synchronized
    private fun onDisconnected(gatt: BluetoothGatt) {
        // Pending writes belonged to the dropped link and are discarded.
        operations.clear()
        status.value = BluetoothConnectionStatus.DISCONNECTED
        // Only the current client reconnects, through connect on the same client object.
        if (reconnect && gatt === this.gatt) {
            gatt.connect()
        } else {
            gatt.close()
            // An old client is closed without clearing the current one.
            if (gatt === this.gatt) this.gatt = null
        }
    }

    private fun findCharacteristic(gatt: BluetoothGatt, uuid: UUID): BluetoothGattCharacteristic? =
        gatt.services.firstNotNullOfOrNull { it.getCharacteristic(uuid) }

    @Synchronized
    private fun enqueue(operation: (BluetoothGatt) -> Boolean) {
        operations.addLast(operation)
        // Starts the queue only when it was empty; otherwise the new operation waits behind the
        // running one.
        if (operations.size == 1) run()
    }

    @Synchronized
    private fun next() {
        // Removes the head that was waiting for this callback.
        operations.removeFirstOrNull()
        run()
    }

    /** Runs the head operation; those that wait for no callback make way at once. */
    private fun run() {
        while (true) {
            val operation = operations.firstOrNull() ?: return
            // With no client, nothing can run, so the whole queue is dropped.
            val gatt = gatt ?: return operations.clear()
            // An operation that waits stays at the head until next removes it.
            if (operation(gatt)) return
            operations.removeFirstOrNull()
        }
    }

    companion object {
        private const val TAG = "com.dorvedor.mon.ble"
        private const val DEFAULT_MTU = 23
        private const val MAX_MTU = 517
        private const val ATT_HEADER = 3
        private const val MAX_ATTRIBUTE_LENGTH = 512
        private val CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
