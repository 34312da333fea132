/*
 * Maps the two screen layouts, headline and dataPoint, to their wire text and back.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's NarrativeLayout enum, as the AppSync operations read and write it. */
public enum ScreenLayout {
    headline("headline"),
    dataPoint("dataPoint"),
    $UNKNOWN("$UNKNOWN");

    /**
     * The text written for this constant; equal to its name.
     */
    private final String rawValue;

    ScreenLayout(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static ScreenLayout safeValueOf(String rawValue) {
        // Exact match only: "dataPoint" returns dataPoint, while "datapoint" or null returns
        // $UNKNOWN.
        for (ScreenLayout type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
