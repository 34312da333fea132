/*
 * A file-private callback that takes a Boolean and discards it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

private object OutModificationsPreviewIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
