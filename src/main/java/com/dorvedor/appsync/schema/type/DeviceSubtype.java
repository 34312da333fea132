/*
 * Pairs the two device subtypes with their upper-case wire text for writing and reading.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's FgDeviceSubtype enum, as the AppSync operations read and write it. */
public enum DeviceSubtype {
    PAP("PAP"),
    RC("RC"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    DeviceSubtype(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static DeviceSubtype safeValueOf(String rawValue) {
        // Case matters: "RC" returns RC but "rc" returns $UNKNOWN, and so does null, since equals
        // on a non-null raw value is false for null.
        for (DeviceSubtype type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
