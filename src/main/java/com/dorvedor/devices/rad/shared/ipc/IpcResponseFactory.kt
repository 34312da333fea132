/*
 * Carries a device result between handler and caller. The handler stores the result's JSON text in
 * a Bundle, and the caller parses it back into the class it expects.
 */
package com.dorvedor.devices.rad.shared.ipc

import android.os.Bundle
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import com.dorvedor.serializable.JsonString

/** Puts a device's result in a response Bundle and reads it back as a given class. */
object IpcResponseFactory {
    const val KEY_RPC_RESULT = "KEY_RPC_RESULT"

    fun createResultBundle(resultJson: String?): Bundle = Bundle().apply {
        // With no result the Bundle stays empty, which getIpcResultAs reads as null.
        resultJson?.let { putSerializable(KEY_RPC_RESULT, JsonString(it)) }
    }

    /**
     * Null when the response carries no result or the result is not of that class.
     */
    fun <T> getIpcResultAs(response: RMONResponse<*>, resultClass: Class<out T>): T? {
        val result = (response.content as? AccessoryResponse)?.data?.getSerializable(KEY_RPC_RESULT) as? JsonSerializable
            ?: return null
        return try {
            GsonUtil.gson.fromJson(result.toJson(), resultClass)
        } catch (e: RuntimeException) {
            null
        }
    }
}
