/*
 * Holds a device's enabled flag, an optional first-enabled date, recommended settings and optional
 * revert settings, and serializes them to JSON.
 */
package com.dorvedor.mon.data.model.devicecontrol

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import gson.SerializedName
import java.time.LocalDate

data class PtcsInfo(
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("firstEnabledDate") val firstEnabledDate: LocalDate?,
    @SerializedName("recommendation") val recommendation: DeviceSettings,
    @SerializedName("revertSettings") val revertSettings: DeviceSettings?,
) : JsonSerializable {

    /**
     * Hands the whole object to a shared Gson instance from GsonUtil, so the keys come from the
     * SerializedName annotations above.
     */
    override fun toJson(): String = GsonUtil.preserveIntToNumberStrategyGson.toJson(this)
}
