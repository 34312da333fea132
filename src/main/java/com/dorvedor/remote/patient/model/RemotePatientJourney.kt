/*
 * Pairs each patient journey with the string the back end uses for it, apart from the constant's
 * name.
 */
package com.dorvedor.remote.patient.model

/** The way a new patient comes to the app, as the back end names it ([serializedName]). */
enum class RemotePatientJourney(val serializedName: String) {
    THERAPY_PAP("therapyPAP"),
    PRE_THERAPY_DIAGNOSTIC("preTherapyDiagnostic"),
}
