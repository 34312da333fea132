/*
 * Base for BLE responses. It converts itself to JSON with the shared GsonUtil.gson and returns
 * that same JSON from toString.
 */
package com.dorvedor.bluetooth.arch.ble

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.Objects
import java.util.UUID

abstract class BleResponse : JsonSerializable {
    @Transient
    var characteristic: UUID? = null

    /**
     * Compares only the runtime class and the characteristic. Two responses of the same subclass
     * with equal UUIDs are therefore equal whatever their other fields hold, and hashCode agrees
     * with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as BleResponse
        return characteristic == that.characteristic
    }

    override fun hashCode(): Int {
        return Objects.hash(characteristic)
    }

    override fun toJson(): String {
        return GsonUtil.gson.toJson(this)
    }

    override fun toString(): String {
        return toJson()
    }
}
