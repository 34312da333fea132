/*
 * Holds the profile hub's values as fetched: progress values are whole numbers, and fgSeries is
 * null when no device series is known.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import com.dorvedor.mon.apollo.type.FgSeries

/** The profile hub's data: the patient's name, how complete the profile is, and what the hub offers. */
data class UserProfileModel(
    val fullName: String,
    val email: String,
    val overAll: Int,
    val aboutMe: Int,
    val myHealth: Int,
    val myEquipment: Int,
    val hasMyAchievements: Boolean,
    val fgSeries: FgSeries?,
    val isHealthProfileVisible: Boolean
) {
    companion object {
        /**
         * Blank strings, zero progress, achievements and the health profile off, and no series.
         */
        fun emptyProfile() = UserProfileModel("", "", 0, 0, 0, 0, false, null, false)
    }
}
