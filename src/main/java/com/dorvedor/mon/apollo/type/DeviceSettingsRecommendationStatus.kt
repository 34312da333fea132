/*
 * Recommendation states with their GraphQL strings in rawValue.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class DeviceSettingsRecommendationStatus(val rawValue: String) {
    pending("pending"),
    enabled("enabled"),
    disabled("disabled"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The three real states in declared order; UNKNOWN__ is excluded because it has no schema
         * counterpart.
         */
        val type: EnumType = EnumType("DeviceSettingsRecommendationStatus", listOf("pending", "enabled", "disabled"))
    }
}
