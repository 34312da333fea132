/*
 * Pairs each mask cushion shape with its wire text for writing and for reading back.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's CushionType enum, as the AppSync operations read and write it. */
public enum CushionType {
    fullFace("fullFace"),
    nasal("nasal"),
    nasalPillows("nasalPillows"),
    oral("oral"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    CushionType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static CushionType safeValueOf(String rawValue) {
        // Exact match only: "nasalPillows" gives nasalPillows, but "nasal_pillows" or
        // "NasalPillows" gives $UNKNOWN, as does null.
        for (CushionType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
