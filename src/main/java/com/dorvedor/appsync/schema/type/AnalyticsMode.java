/*
 * Converts between the analytics modes and their wire text: rawValue() for writing, safeValueOf
 * for reading.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's AnalyticsMode enum, as the AppSync operations read and write it. */
public enum AnalyticsMode {
    identified("identified"),
    anonymous("anonymous"),
    untracked("untracked"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    AnalyticsMode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static AnalyticsMode safeValueOf(String rawValue) {
        // values() lists constants in declaration order and the first exact match wins, so
        // "anonymous" gives anonymous while "Anonymous" or null gives $UNKNOWN.
        for (AnalyticsMode type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
