/*
 * Converts between the gender choices and their wire text, rawValue() for sending and safeValueOf
 * for reading.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's Gender enum, as the AppSync operations read and write it. */
public enum Gender {
    preferNotToSay("preferNotToSay"),
    female("female"),
    male("male"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    Gender(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static Gender safeValueOf(String rawValue) {
        // Exact, case-sensitive comparison: "preferNotToSay" matches, while "prefer_not_to_say" or
        // null does not and yields $UNKNOWN.
        for (Gender type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
