/*
 * Maps the three component kinds humidifierTub, filter and tube to their wire text and back.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's FgComponentType enum, as the AppSync operations read and write it. */
public enum FgComponentType {
    humidifierTub("humidifierTub"),
    filter("filter"),
    tube("tube"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    FgComponentType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static FgComponentType safeValueOf(String rawValue) {
        // safeValueOf("tube") returns tube; "tubes", "Tube" and null return $UNKNOWN through the
        // fallback after the loop.
        for (FgComponentType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
