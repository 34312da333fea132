/*
 * Converts between the two device families and their wire text, with $UNKNOWN for anything else.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's FgFamily enum, as the AppSync operations read and write it. */
public enum DeviceFamily {
    airCurve("airCurve"),
    airSense("airSense"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    DeviceFamily(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static DeviceFamily safeValueOf(String rawValue) {
        // Scans airCurve, airSense, then $UNKNOWN; "airSense" matches, while "AirSense" and null
        // fall through to the $UNKNOWN return.
        for (DeviceFamily type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
