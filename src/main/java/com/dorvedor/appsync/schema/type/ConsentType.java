/*
 * Has one known consent type plus $UNKNOWN, each paired with its wire text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's ConsentType enum, as the AppSync operations read and write it. */
public enum ConsentType {
    nightowlHipaa("nightowlHipaa"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ConsentType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static ConsentType safeValueOf(String rawValue) {
        // With one real constant, any text other than that constant's raw value or "$UNKNOWN"
        // resolves to $UNKNOWN, null included.
        for (ConsentType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
