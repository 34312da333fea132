package com.dorvedor.mon.data.model.devicecontrol

import java.io.Serializable

/** Which setting a recommendation changes: the pressure comfort (PTCS) or the mask setting. */
enum class DeviceSettingsRecommendationType { PTCS, MASK_SETTING }

/** A recommendation's state on the back end: waiting to reach the machine, applied, or turned down. */
enum class DeviceSettingsRecommendationStatus { PENDING, ENABLED, DISABLED }

/** Settings of the machine by their cloud names (MyOptions.nodeMetadata's cloudId); null is not set. */
data class DeviceSettings(
    val autoSetComfort: String? = null,
    val rampEnable: String? = null,
    val rampTime: Int? = null,
    val eprEnable: String? = null,
    val eprType: String? = null,
    val eprPressure: Int? = null,
    val maskSetting: String? = null,
    val humidityLevel: Int? = null,
    val humidityEnable: String? = null,
    val climateControl: String? = null,
) : Serializable

/** A recommendation of the back end: its type, its state and the settings it recommends. */
data class DeviceSettingsRecommendation(
    val recommendationType: DeviceSettingsRecommendationType,
    val status: DeviceSettingsRecommendationStatus?,
    val settings: DeviceSettings,
) : Serializable

/** The set settings by cloud name. */
fun DeviceSettings.toMap(): Map<String, Any?> = linkedMapOf(
    "autoSetComfort" to autoSetComfort, "rampEnable" to rampEnable, "rampTime" to rampTime, "eprEnable" to eprEnable,
    "eprType" to eprType, "eprPressure" to eprPressure, "maskSetting" to maskSetting, "humidityLevel" to humidityLevel,
    "humidityEnable" to humidityEnable, "climateControl" to climateControl,
).filterValues { it != null }

/** Settings by cloud name back into DeviceSettings (numbers as whole numbers, the rest as text). */
fun Map<String, Any?>.toDeviceSettings() = DeviceSettings(
    this["autoSetComfort"]?.toString(), this["rampEnable"]?.toString(), (this["rampTime"] as? Number)?.toInt(),
    this["eprEnable"]?.toString(), this["eprType"]?.toString(), (this["eprPressure"] as? Number)?.toInt(),
    this["maskSetting"]?.toString(), (this["humidityLevel"] as? Number)?.toInt(), this["humidityEnable"]?.toString(),
    this["climateControl"]?.toString(),
)
