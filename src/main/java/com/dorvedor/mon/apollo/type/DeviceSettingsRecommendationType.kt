/*
 * Recommendation kinds, each mapped to its GraphQL string through rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class DeviceSettingsRecommendationType(val rawValue: String) {
    maskSetting("maskSetting"),
    ptcs("ptcs"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Two schema values only; the extra UNKNOWN__ constant stays out of this list, so it is no
         * schema value.
         */
        val type: EnumType = EnumType("DeviceSettingsRecommendationType", listOf("maskSetting", "ptcs"))
    }
}
