/*
 * Converts between the patient journey stages and their wire text for writing and reading.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's PatientJourney enum, as the AppSync operations read and write it. */
public enum Journey {
    preTherapyDiagnostic("preTherapyDiagnostic"),
    therapyPAP("therapyPAP"),
    therapyRC("therapyRC"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    Journey(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static Journey safeValueOf(String rawValue) {
        // Scans in declaration order; "therapyPAP" gives therapyPAP, while "therapyPap" differs by
        // case and gives $UNKNOWN, as null does.
        for (Journey type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
