/*
 * Translates between consent states and their wire text; rawValue() is what InputObject writes for
 * a field holding one.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's ConsentStatus enum, as the AppSync operations read and write it. */
public enum ConsentStatus {
    consented("consented"),
    expired("expired"),
    notApplicable("notApplicable"),
    revoked("revoked"),
    withheld("withheld"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ConsentStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static ConsentStatus safeValueOf(String rawValue) {
        // Linear search over the five known states plus $UNKNOWN; "revoked" returns revoked, and
        // anything unmatched, null included, returns $UNKNOWN.
        for (ConsentStatus type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
