/*
 * Converts between the kinds of unqualified streak day, freeze, missed and notQualified, and their
 * wire text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's StreakUnqualifiedDayType enum, as the AppSync operations read and write it. */
public enum StreakUnqualifiedDayType {
    freeze("freeze"),
    missed("missed"),
    notQualified("notQualified"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    StreakUnqualifiedDayType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static StreakUnqualifiedDayType safeValueOf(String rawValue) {
        // First exact match wins; "freeze" returns freeze, while "frozen" or null returns
        // $UNKNOWN, which callers can test for instead of catching an exception.
        for (StreakUnqualifiedDayType type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
