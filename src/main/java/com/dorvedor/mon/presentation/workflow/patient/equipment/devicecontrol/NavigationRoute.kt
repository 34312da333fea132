package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

/** Navigation destinations of the device control screens. */
enum class NavigationRoute {
    THERAPY_CONTROL,

    MY_OPTIONS,

    MY_OPTIONS_CONTROL_DETAIL,

    PTCS_LEARN_MORE;

    companion object {
        /**
         * Change this to change which screen the device control flow opens on.
         */
        val DEFAULT_START_DESTINATION = THERAPY_CONTROL
    }
}
