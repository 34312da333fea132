/*
 * Wraps one private shared-preferences file. It offers boolean and string accessors for any key,
 * plus the device-control metadata stored under two keys. Writes use apply, so they return at once
 * and reach disk in the background.
 */
package com.dorvedor.mon.data.controller

import android.content.Context
import android.content.SharedPreferences
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.PtcsInfo

/** The app's key-value preferences (flags the screens remember between runs). */
class AppPreferences(context: Context) {
    /**
     * Private mode means only this app reads the file.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.dorvedor.mon.app.preferences", Context.MODE_PRIVATE)

    fun has(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)

    /**
     * A null value removes the key, as the preferences editor does.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun delete(key: String) = preferences.edit().remove(key).apply()

    /**
     * This also removes the two device-control keys, so the metadata reads as its default again.
     */
    fun clear() = preferences.edit().clear().apply()

    /** The device-control feature's metadata as last kept: its default (off) until then. */
    var deviceControlMetadata: DeviceControlMetadata
        get() = DeviceControlMetadata(
            preferences.getBoolean(DEVICE_CONTROL_ENABLED, DeviceControlMetadata.DEFAULT.isEnabled),
            DeviceControlMetadata.versionFrom(preferences.getInt(DEVICE_CONTROL_VERSION, DeviceControlMetadata.DEFAULT.version.intValue))
        )
        set(value) = preferences.edit().putBoolean(DEVICE_CONTROL_ENABLED, value.isEnabled)
            .putInt(DEVICE_CONTROL_VERSION, value.version.intValue).apply()

    companion object {
        // The enabled flag and the version number sit under separate keys, and the setter always
        // writes them together.
        private const val DEVICE_CONTROL_ENABLED = "com.dorvedor.mon.app.preferences.device_control_enabled"
        private const val DEVICE_CONTROL_VERSION = "com.dorvedor.mon.app.preferences.device_control_version"

        // A static path to the app component's instance, for callers that hold none. The
        // application component must already be built.
        fun getDeviceControlMetadata(): DeviceControlMetadata = RMONApplication.appComponent().appPreferences.deviceControlMetadata

        /** The machine's comfort settings that PTCS starts from when none are kept. */
        val defaultDeviceControlSettings = PtcsInfo.DeviceControlSettings("Standard", "On", 0, "On", "FullTime", 3)
    }
}
