/*
 * Lists four corner positions and the wire text of each, read back through safeValueOf.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's NarrativeAnchorPoint enum, as the AppSync operations read and write it. */
public enum AnchorPoint {
    topRight("topRight"),
    topLeft("topLeft"),
    bottomRight("bottomRight"),
    bottomLeft("bottomLeft"),
    $UNKNOWN("$UNKNOWN");

    /**
     * The text written for this constant; it equals the constant's name for every entry.
     */
    private final String rawValue;

    AnchorPoint(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static AnchorPoint safeValueOf(String rawValue) {
        // Equality is exact, so "topLeft" matches but "TopLeft", "top_left" and null all fall
        // through to $UNKNOWN.
        for (AnchorPoint type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
