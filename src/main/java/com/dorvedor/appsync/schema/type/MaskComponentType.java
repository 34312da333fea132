/*
 * Maps the three mask component kinds to their wire text and back, with $UNKNOWN as the fallback
 * for reading.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's MaskComponentType enum, as the AppSync operations read and write it. */
public enum MaskComponentType {
    cushion("cushion"),
    frame("frame"),
    headgear("headgear"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    MaskComponentType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static MaskComponentType safeValueOf(String rawValue) {
        // Exact match: "headgear" returns headgear; "headGear" or null returns $UNKNOWN from the
        // line after the loop.
        for (MaskComponentType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
