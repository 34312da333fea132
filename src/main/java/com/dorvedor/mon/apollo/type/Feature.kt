/*
 * Feature names known to the schema, each storing its GraphQL string in rawValue, which matches
 * the constant name exactly, for example smartCoaching has rawValue "smartCoaching". The
 * companion's type lists the nineteen schema values in declaration order and omits UNKNOWN__.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

enum class Feature(val rawValue: String) {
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
     * UNKNOWN__ is the extra constant that no schema value names; it has no entry in type below.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Nineteen names, one per constant above UNKNOWN__; a new feature needs an entry both as a
         * constant and here, in the same spelling.
         */
        val type: EnumType = EnumType("Feature", listOf("classicCoaching", "pta", "goalTracking", "healthSharingPrompt", "patientMessaging", "score", "smartCoaching", "regulatory", "sleepTest", "careCheckIn", "luxe", "sleepStages", "myAirDirect", "dataWrapped", "deviceControl", "streaks", "equipmentManagement", "dawn", "consent"))
    }
}
