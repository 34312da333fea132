package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable

import com.google.gson.reflect.TypeToken

/**
 * data class representing PTCs information.
 *
 * @property isEnabled Whether PTCs recommendations are enabled
 * @property hasUserOptedIn Whether the user has opted in
 * @property recommendation The recommended settings
 * @property revertSettings The settings to revert to, if any
 */
data class PtcsInfo(
    val isEnabled: Boolean,
    val hasUserOptedIn: Boolean,
    val recommendation: DeviceControlSettings,
    val revertSettings: DeviceControlSettings?
) {
    /**
     * data class representing device control settings.
     * Used for both recommendation and revertSettings.
     */
    data class DeviceControlSettings(
        val autoSetComfort: String,
        val rampEnable: String,
        val rampTime: Int,
        val eprEnable: String,
        val eprType: String,
        val eprPressure: Int
    ) : JsonSerializable {
        override fun toJson(): String {
            return GsonUtil.gson.toJson(this)
        }

        /**
         * Round-trips through the shared Gson JSON. Under Gson's default number handling, numbers
         * come back as Double, so rampTime 15 becomes 15.0.
         */
        fun toMap(): Map<String, Any?> {
            // The cast is unchecked because the Type object carries no compile-time generic check.
            @Suppress("UNCHECKED_CAST")
            return GsonUtil.gson.fromJson(
                toJson(),
                object : TypeToken<Map<String, Any?>>() {}.type
            ) as Map<String, Any?>
        }
    }
}
