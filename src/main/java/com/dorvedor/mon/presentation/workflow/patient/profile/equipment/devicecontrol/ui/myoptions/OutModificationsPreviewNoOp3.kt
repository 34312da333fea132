/*
 * A file-private callback with no arguments whose invoke body is empty.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

private object OutModificationsPreviewNoOp3 : () -> Unit {
    override fun invoke() {}
}
