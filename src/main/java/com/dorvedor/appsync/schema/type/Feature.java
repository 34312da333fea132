/*
 * Lists the schema's feature names, each tied to its wire text; safeValueOf reads them and
 * rawValue() writes them.
 */
package com.dorvedor.appsync.schema.type;

/** The schema's Feature enum, as the AppSync operations read and write it. */
public enum Feature {
    classicCoaching("classicCoaching"),
    pta("pta"),
    goalTracking("goalTracking"),
    healthSharingPrompt("healthSharingPrompt"),
    patientMessaging("patientMessaging"),
    score("score"),
    smartCoaching("smartCoaching"),
    regulatory("regulatory"),
    sleepTest("sleepTest"),
    careCheckIn("careCheckIn"),
    luxe("luxe"),
    sleepStages("sleepStages"),
    myAirDirect("myAirDirect"),
    dataWrapped("dataWrapped"),
    deviceControl("deviceControl"),
    streaks("streaks"),
    equipmentManagement("equipmentManagement"),
    dawn("dawn"),
    consent("consent"),
    /**
     * Declared last, so the scan tests it only after every real feature; it matches only the
     * literal text "$UNKNOWN".
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    Feature(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /** The constant whose raw value is rawValue, or $UNKNOWN for a value this build does not know. */
    public static Feature safeValueOf(String rawValue) {
        // Walks all nineteen named features before reaching $UNKNOWN; "streaks" returns streaks,
        // while a feature name this list lacks returns $UNKNOWN instead of throwing as valueOf
        // would.
        for (Feature type : values()) {
            if (type.rawValue.equals(rawValue)) {
                return type;
            }
        }
        return $UNKNOWN;
    }
}
