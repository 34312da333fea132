/*
 * Adds per-device client id storage to the preferences that RadDeviceController already keeps.
 */
package com.dorvedor.devices.rad.pacific.connection

import android.content.SharedPreferences
import com.dorvedor.devices.rad.shared.connection.RadDeviceController

/** The RAD device store with the client id an AS11 gives the app at pairing. */
class As11DeviceController(preferences: SharedPreferences) : RadDeviceController(preferences) {
    fun storeClientId(clientId: String, deviceId: String) {
        // Stored under "client_id_" plus deviceId using apply, which updates memory at once and
        // writes to disk later, unlike the base class's commit calls. getClientId returns null
        // until a value is stored.
        preferences.edit().putString(CLIENT_ID + deviceId, clientId).apply()
    }

    fun getClientId(deviceId: String): String? = preferences.getString(CLIENT_ID + deviceId, null)

    companion object {
        private const val CLIENT_ID = "client_id_"
    }
}
