/*
 * Holds the About me fields. Names, furigana, birth date and gender are var, so edit handlers
 * change them in place.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.appsync.schema.type.Gender
import java.time.LocalDate
import java.util.TimeZone

/** The patient's details on the About me screen; height in centimetres, weight in kilograms. */
data class AboutMeData(
    var firstName: String,
    var lastName: String,
    val height: Double?,
    val weight: Double?,
    var furiganaGivenName: String?,
    var furiganaFamilyName: String?,
    var dateOfBirth: LocalDate?,
    var gender: Gender?,
    val phoneNumber: String?,
    val email: String?,
    val timeZone: TimeZone,
) {
    companion object {
        /**
         * Blank names, every optional field null, and the device's default time zone.
         */
        fun empty() = AboutMeData("", "", null, null, null, null, null, null, null, null, TimeZone.getDefault())
    }
}
