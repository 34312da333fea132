/*
 * Base for a device the app can pair with, generic over its JSON-serializable status type T.
 * Subclasses supply the manager that drives the link and the optional requests sent after
 * connecting and on disconnect. Identity rests on name and deviceId only, so two instances
 * wrapping different BluetoothDevice objects compare equal when those fields match.
 */
package com.dorvedor.bluetooth.arch.connection

import com.dorvedor.bluetooth.arch.api.BluetoothManager
import kotlinx.coroutines.CoroutineScope

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

import com.dorvedor.bluetooth.arch.exception.BluetoothNotSupportedException
import com.dorvedor.bluetooth.arch.request.AccessoryRequest
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

import java.util.Objects

import com.dorvedor.mon.common.ContextGetter

@SuppressLint("MissingPermission")
abstract class DorvedorDevice<T : JsonSerializable>(
    @Transient val bluetoothDevice: BluetoothDevice,
    val deviceId: String,
    val name: String
) : JsonSerializable {
    /**
     * A missing address or name becomes an empty string, so equality and hashing always work on
     * non-null values.
     */
    constructor(bluetoothDevice: BluetoothDevice) : this(
        bluetoothDevice,
        bluetoothDevice.address ?: "",
        bluetoothDevice.name ?: ""
    )

    @Throws(BluetoothNotSupportedException::class)
    abstract fun createBluetoothManager(
        contextGetter: ContextGetter,
        scope: CoroutineScope
    ): BluetoothManager<T>

    abstract fun postConnectionRequest(): AccessoryRequest?
    abstract fun disconnectRequest(): AccessoryRequest?

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DorvedorDevice<*>) {
            return false
        }
        return name == other.name && deviceId == other.deviceId
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, so equal devices land in the same hash
        // bucket.
        return Objects.hash(*arrayOf(deviceId, name))
    }

    override fun toJson(): String {
        val json = GsonUtil.gson.toJson(this)
        return json
    }

    override fun toString(): String {
        return toJson()
    }
}
