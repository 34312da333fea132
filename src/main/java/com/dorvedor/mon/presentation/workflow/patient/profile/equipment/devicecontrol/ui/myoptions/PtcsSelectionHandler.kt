package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import kotlin.jvm.internal.Lambda
import theme.SegmentSelection

// Left side of the picker turns PTCS off, right side turns it on.
internal class PtcsSelectionHandler(
    private val onPtcsEnabledChanged: (Boolean) -> Unit
) : Lambda<Unit>(1), Function1<SegmentSelection, Unit> {

    override fun invoke(selection: SegmentSelection) {
        // Any selection other than LEFT or RIGHT is ignored and fires no callback.
        when (selection) {
            SegmentSelection.LEFT -> onPtcsEnabledChanged(false)
            SegmentSelection.RIGHT -> onPtcsEnabledChanged(true)
            else -> {}
        }
    }
}
