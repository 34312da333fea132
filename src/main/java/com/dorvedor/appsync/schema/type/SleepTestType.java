/*
 * Converts between sleep test settings and their wire text; notKnown is a real answer, distinct
 * from $UNKNOWN.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's SleepTestType enum, as the AppSync operations read and write it. */
public enum SleepTestType {
    notKnown("notKnown"),
    home("home"),
    lab("lab"),
    both("both"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    SleepTestType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static SleepTestType safeValueOf(String rawValue) {
        // "notKnown" returns notKnown, while text matching no constant, or null, returns $UNKNOWN
        // from the fallback.
        for (SleepTestType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
