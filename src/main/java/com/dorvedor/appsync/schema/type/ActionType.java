/*
 * Pairs each constant with the exact text the schema uses; rawValue() goes out in requests and
 * safeValueOf maps text read back to a constant.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's CCIActionType enum, as the AppSync operations read and write it. */
public enum ActionType {
    LocalAction("LocalAction"),
    CCIWebview("CCIWebview"),
    NoAction("NoAction"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ActionType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static ActionType safeValueOf(String rawValue) {
        // Case-sensitive scan in declaration order: "CCIWebview" gives CCIWebview, while
        // "cciwebview" or null gives $UNKNOWN.
        for (ActionType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
