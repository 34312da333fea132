/*
 * Maps the therapy-start time ranges to their wire text and back; notKnown is a declared answer,
 * not the fallback.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's StartTherapyGroup enum, as the AppSync operations read and write it. */
public enum StartTherapyGroup {
    justStarting("justStarting"),
    threeToTwelveMonthsAgo("threeToTwelveMonthsAgo"),
    moreThanOneYearAgo("moreThanOneYearAgo"),
    moreThanFiveYearsAgo("moreThanFiveYearsAgo"),
    notKnown("notKnown"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    StartTherapyGroup(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static StartTherapyGroup safeValueOf(String rawValue) {
        // Exact, case-sensitive match: "moreThanOneYearAgo" returns that constant, while
        // "moreThanOneYear" or null returns $UNKNOWN, so unmatched text never throws.
        for (StartTherapyGroup type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
