/*
 * A file-private callback that takes an f_2 value and ignores it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import m1.f_2

private object OutModificationsPreviewIgnoreDp : (f_2) -> Unit {
    override fun invoke(value: f_2) {}
}
