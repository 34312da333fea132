/*
 * Small helpers over the Android context. One reads the charger state from the sticky battery
 * broadcast, and one looks up string resources by name at run time. A sealed type tells a server
 * error code apart from a missing network.
 */
package com.dorvedor.upload.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.dorvedor.mon.common.utils.PowerConnectionState

/** Whether the phone is on a charger, from the system's last battery broadcast. */
class BatteryStatusTracker(private val context: Context) {
    fun powerConnectionState(): PowerConnectionState {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // battery intent.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return if (plugged != 0) PowerConnectionState.CONNECTED else PowerConnectionState.DISCONNECTED
    }
}

/** The app's strings by their resource names. */
class StringResourceUtil(private val context: Context) {
    /**
     * getIdentifier returns 0 for an unknown name, so an unknown name gives null here instead of a
     * failed lookup.
     */
    fun findString(name: String): String? =
        context.resources.getIdentifier(name, "string", context.packageName).takeIf { it != 0 }?.let { context.getString(it) }

    fun getString(name: String, vararg args: Any): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName), *args)
}

/** Why a call to the back end failed: the server's answer, or no network. */
sealed interface ConnectionError {
    data class Server(val code: Int) : ConnectionError
    data object NoConnection : ConnectionError
}
