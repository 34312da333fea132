/*
 * Health metric kinds exchanged through GraphQL, each storing its exact schema string in rawValue,
 * which equals the constant's name. The companion's type lists all eight real metrics and omits
 * UNKNOWN__, the constant with no schema value.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class HealthMetricTypesV2(val rawValue: String) {
    stepCount("stepCount"),
    activeCaloriesBurned("activeCaloriesBurned"),
    weightKilograms("weightKilograms"),
    bloodOxygenPercent("bloodOxygenPercent"),
    bodyMassIndex("bodyMassIndex"),
    heartRateVariabilityMilliseconds("heartRateVariabilityMilliseconds"),
    restingHeartRate("restingHeartRate"),
    exerciseMinutes("exerciseMinutes"),
    /**
     * UNKNOWN__ is the only constant with no entry in the type list below.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Eight names in the same order as the constants; adding a metric means adding it both
         * above and here with identical spelling.
         */
        val type: EnumType = EnumType("HealthMetricTypesV2", listOf("stepCount", "activeCaloriesBurned", "weightKilograms", "bloodOxygenPercent", "bodyMassIndex", "heartRateVariabilityMilliseconds", "restingHeartRate", "exerciseMinutes"))
    }
}
