/*
 * Base for accessory commands. Each instance gets a sequential id, may start a timeout timer while
 * it is being constructed, and passes its response to the caller's callback on the main thread.
 * When the timer fires, it calls every registered timeout callback with commandId. onResponse does
 * not stop the timer; cancelTimeout does.
 */
package com.dorvedor.bluetooth.arch.request

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dorvedor.bluetooth.arch.api.AccessoryHandler
import com.dorvedor.serializable.JsonSerializable
import java.io.Serializable
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback

/**
 * Generic accessory request abstraction.
 */
abstract class AccessoryRequest(
    val commandId: Int,
    val deviceId: String,
    data: Bundle? = null,
    val responseCallback: ResponseCallback<AccessoryResponse>? = null,
    accessoryTimeoutCallback: AccessoryTimeoutCallback? = null,
    /**
     * A constructor value, so the init block below reads it already set.
     */
    val timeout: Long = 0
) : Serializable {
    /**
     * @return the result handler for the accessory.
     */
    abstract val handler: AccessoryHandler<JsonSerializable>

    /**
     * Returns the request name
     */
    abstract val commandName: String

    val data: Bundle?

    /**
     * Request unique identifier.
     */
    val id: Int = counterId++
    private var timeoutLooper: TimeoutTimer? = null
    /**
     * A HashSet, so registering an equal callback twice keeps one entry. Callbacks added after
     * construction still run if they are added before the timer fires.
     */
    val accessoryTimeoutCallbacks: MutableSet<AccessoryTimeoutCallback> =
        HashSet()

    private fun startTimeout(timeout: Long) {
        timeoutLooper = TimeoutTimer(timeout) {
            // The timeout is only logged when at least one callback is registered.
            if (!accessoryTimeoutCallbacks.isEmpty()) {
                // Written once per timeout, while the Logger line below is written once per
                // callback.
                AppFileLog.log(AppFileLog.LogType.IPC, "Error!! Timeout in IPC Command:" + commandName)
                for (accessoryTimeoutCallback in accessoryTimeoutCallbacks) {
                    Logger.log(
                        "com.dorvedor.mon.ipc",
                        "IPC Command: " + commandName + " scheduleTimeout execute onTimeout",
                        null
                    )
                    accessoryTimeoutCallback.onTimeout(commandId)
                }
            }
        }
        timeoutLooper?.start()
    }

    fun addTimeoutCallback(accessoryTimeoutCallback: AccessoryTimeoutCallback) {
        accessoryTimeoutCallbacks.add(accessoryTimeoutCallback)
    }

    fun cancelTimeout() {
        timeoutLooper?.cancel()
        timeoutLooper = null
    }

    fun onResponse(response: RMONResponse<AccessoryResponse>) {
        // Always posted to the main looper, so the callback runs later on the main thread even
        // when this is called from that thread. A null responseCallback makes this do nothing.
        Handler(Looper.getMainLooper()).post { responseCallback?.onResponse(response) }
    }

    override fun toString(): String {
        return commandName
    }

    interface AccessoryTimeoutCallback {
        fun onTimeout(commandId: Int)
    }

    /**
     * Must stay below the field initializers, because Kotlin runs initializers and init blocks in
     * declaration order. If placed earlier, the callback set would still be null here, and the
     * timeoutLooper = null initializer would wipe out the timer started here.
     */
    init {
        this.data = data.also {
            if (accessoryTimeoutCallback != null) {
                addTimeoutCallback(accessoryTimeoutCallback)
            }
            // Zero means no timer; any other value, negative included, starts one.
            if (timeout != 0L) {
                startTimeout(timeout)
            }
        }
    }

    companion object {
        /**
         * Shared by all subclasses and incremented once per instance, so the first request gets id
         * 0 and the next gets 1.
         */
        private var counterId = 0
    }
}
