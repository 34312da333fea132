/*
 * Five fixed route constants; declaration order gives each its ordinal, starting at zero.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

enum class NavigationRoute {
    MASK_WIZARD_START,
    MASK_WIZARD_DORVEDOR,
    MASK_WIZARD_OTHER,
    MASK_WIZARD_SELECT_CUSHION,
    MASK_WIZARD_COMPLETED
}
