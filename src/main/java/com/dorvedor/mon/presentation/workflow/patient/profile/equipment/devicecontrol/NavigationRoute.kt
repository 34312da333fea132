/*
 * Defines three route constants; their declaration order sets their ordinal values from 0 to 2.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

enum class NavigationRoute {
    THERAPY_CONTROL,
    MY_OPTIONS,
    MY_OPTIONS_CONTROL_DETAIL
}
