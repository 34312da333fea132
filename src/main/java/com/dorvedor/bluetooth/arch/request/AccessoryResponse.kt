/*
 * Carries a request id, a command number and an optional Bundle. Equality and hashing use only id
 * and command, so two responses with id 3 and command 7 but different bundles are equal. toString
 * lists all three fields directly instead of going through JSON.
 */
package com.dorvedor.bluetooth.arch.request

import android.os.Bundle
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import java.util.Objects

class AccessoryResponse(val id: Int, val command: Int, val data: Bundle?) :
    JsonSerializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as AccessoryResponse
        return id == that.id && command == that.command
    }

    override fun hashCode(): Int {
        return Objects.hash(id, command)
    }

    override fun toJson(): String {
        return GsonUtil.gson.toJson(this)
    }

    override fun toString(): String {
        return "AccessoryResponse(" +
                "id=" + id +
                ", command=" + command +
                ", data=" + data +
                ")"
    }
}
