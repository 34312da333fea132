/*
 * Names the mask manufacturers this enum knows, including an explicit other, each with its wire
 * text.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's MaskManufacturer enum, as the AppSync operations read and write it. */
public enum MaskManufacturer {
    dorvedor("dorvedor"),
    loewenstein("loewenstein"),
    philipsRespironics("philipsRespironics"),
    fisherPaykel("fisherPaykel"),
    bmc("bmc"),
    reactHealth("reactHealth"),
    sefam("sefam"),
    airLiquideHealthcare("airLiquideHealthcare"),
    other("other"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    MaskManufacturer(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static MaskManufacturer safeValueOf(String rawValue) {
        // other is an ordinary constant, matched only by the text "other"; a manufacturer missing
        // from the list, or null, comes back as $UNKNOWN rather than other.
        for (MaskManufacturer type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
