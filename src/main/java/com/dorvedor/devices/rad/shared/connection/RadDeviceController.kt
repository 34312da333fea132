/*
 * Stores per-device values in SharedPreferences under a fixed prefix plus the device id, so each
 * device gets its own keys, for example "master_pair_key_" followed by the id. Subclasses share
 * the same preferences.
 */
package com.dorvedor.devices.rad.shared.connection

import android.content.SharedPreferences
import com.dorvedor.bluetooth.arch.api.DeviceController
import com.dorvedor.mon.common.AnalyticsValue
import com.dorvedor.mon.common.log.Logger
import java.util.Date

/**
 * What the app keeps per RAD device, by device id: the master pair key, the last authenticated
 * connection and the device clock's offset. A device with a master pair key may reconnect.
 */
abstract class RadDeviceController(protected val preferences: SharedPreferences) : DeviceController {
    /**
     * commit writes synchronously and returns whether it succeeded; the date is kept as epoch
     * milliseconds.
     */
    fun updateLastAuthenticatedConnectionTime(deviceId: String, date: Date): Boolean =
        preferences.edit().putLong(LAST_AUTHENTICATED + deviceId, date.time).commit()

    fun updateTimeDifferenceWithPhone(deviceId: String, seconds: Int): Boolean =
        preferences.edit().putInt(TIME_DIFFERENCE + deviceId, seconds).commit()

    fun storeMasterPairKey(masterPairKey: String, deviceId: String) {
        // apply returns at once and writes in the background; a later getMasterPairKey in the same
        // process already sees the new value.
        preferences.edit().putString(MASTER_PAIR_KEY + deviceId, masterPairKey).apply()
    }

    fun getMasterPairKey(deviceId: String): String? = preferences.getString(MASTER_PAIR_KEY + deviceId, null)

    /**
     * Reconnection is allowed exactly when a master pair key is stored, whatever that key's value
     * is.
     */
    override fun canReconnect(deviceId: String): Boolean = getMasterPairKey(deviceId) != null

    override fun reportEvent(type: AnalyticsValue, params: Map<String, String>) {
        // Events are only logged, as the value's toString followed by the parameter map.
        Logger.log("com.dorvedor.mon.analytics", "$type $params", null)
    }

    companion object {
        private const val LAST_AUTHENTICATED = "last_authenticated_connection_time_"
        private const val TIME_DIFFERENCE = "time_difference_with_phone_"
        private const val MASTER_PAIR_KEY = "master_pair_key_"
    }
}
