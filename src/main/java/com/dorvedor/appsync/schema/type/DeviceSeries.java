/*
 * Maps the two device series to their wire text and back.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's FgSeries enum, as the AppSync operations read and write it. */
public enum DeviceSeries {
    air10("air10"),
    air11("air11"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    DeviceSeries(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static DeviceSeries safeValueOf(String rawValue) {
        // First exact match wins; "air11" gives air11, while "air 11", "AIR11" or null gives
        // $UNKNOWN, letting callers branch without catching an exception.
        for (DeviceSeries type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
