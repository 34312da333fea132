/*
 * Converts between the section arrangements grid, horizontalFlow and verticalFlow and their wire
 * text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's SectionTypeV2 enum, as the AppSync operations read and write it. */
public enum SectionType {
    grid("grid"),
    horizontalFlow("horizontalFlow"),
    verticalFlow("verticalFlow"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    SectionType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static SectionType safeValueOf(String rawValue) {
        // Scans in declaration order and returns the first exact match; "verticalFlow" gives
        // verticalFlow, while "vertical" or null gives $UNKNOWN.
        for (SectionType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
