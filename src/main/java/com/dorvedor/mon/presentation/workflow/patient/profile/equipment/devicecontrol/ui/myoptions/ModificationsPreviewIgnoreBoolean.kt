/*
 * A file-private callback that takes a Boolean and discards it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

private object ModificationsPreviewIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
