/*
 * Maps the two button styles to their wire text and back, with $UNKNOWN for unrecognised text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's NarrativeButtonStyle enum, as the AppSync operations read and write it. */
public enum ButtonStyle {
    text("text"),
    icon("icon"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ButtonStyle(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static ButtonStyle safeValueOf(String rawValue) {
        // A received "icon" returns icon; "ICON" or null matches no raw value and returns $UNKNOWN
        // after the loop.
        for (ButtonStyle type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
