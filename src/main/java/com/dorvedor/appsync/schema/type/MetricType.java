/*
 * Names the health metrics that can be sent, each with its wire text; the unit is part of the
 * name, as in weightKilograms.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's HealthMetricTypesV2 enum, as the AppSync operations read and write it. */
public enum MetricType {
    stepCount("stepCount"),
    activeCaloriesBurned("activeCaloriesBurned"),
    weightKilograms("weightKilograms"),
    bloodOxygenPercent("bloodOxygenPercent"),
    bodyMassIndex("bodyMassIndex"),
    heartRateVariabilityMilliseconds("heartRateVariabilityMilliseconds"),
    restingHeartRate("restingHeartRate"),
    exerciseMinutes("exerciseMinutes"),
    $UNKNOWN("$UNKNOWN");

    /**
     * Written by InputObject through reflection when a HealthMetricDataInputV2 holds this
     * constant.
     */
    private final String rawValue;

    MetricType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static MetricType safeValueOf(String rawValue) {
        // First exact match wins: "stepCount" returns stepCount; "stepcount", "steps" or null
        // returns $UNKNOWN.
        for (MetricType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
