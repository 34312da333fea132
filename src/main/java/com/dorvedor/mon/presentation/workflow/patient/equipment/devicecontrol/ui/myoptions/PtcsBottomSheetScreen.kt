package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.ui.myoptions

/**
 * Enum to represent the different screens within the PTCS bottom sheet.
 */
enum class PtcsBottomSheetScreen {
    /**
     * Three loading steps come before the recommendation screen.
     */
    LOADING_1, LOADING_2, LOADING_3, RECOMMENDATION
}
