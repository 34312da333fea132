/*
 * Maps each sleep stage, awake through unspecified, to its wire text for writing samples and
 * reading them back.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's SleepStage enum, as the AppSync operations read and write it. */
public enum SleepStage {
    awake("awake"),
    asleepLight("asleepLight"),
    asleepDeep("asleepDeep"),
    asleepRem("asleepRem"),
    asleepUnspecified("asleepUnspecified"),
    unspecified("unspecified"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    SleepStage(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static SleepStage safeValueOf(String rawValue) {
        // asleepUnspecified and unspecified are separate constants with separate texts; exact
        // comparison keeps them apart, and null or unmatched text gives $UNKNOWN.
        for (SleepStage type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
