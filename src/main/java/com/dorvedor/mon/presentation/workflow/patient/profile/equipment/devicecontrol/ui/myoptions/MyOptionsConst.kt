/*
 * Holds the shared fraction-digit count that ControlRow uses to format and round decimals.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

object MyOptionsConst {
    const val DEFAULT_PRECISION = 1
}
