/*
 * The wizard step for the frame size. Its one row offers the frame sizes of the selected mask
 * model.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.MaskSelectionData

/** The frame size of the chosen model. */
class MaskWizardFrameFragment : MaskWizardSelectionFragment() {
    override val screen = MaskUpdateViewModel.Screen.DORVEDOR_SELECT_FRAME

    /**
     * With no model chosen, orEmpty yields an empty option list. The choice goes to
     * onFrameSizeSelected.
     */
    override fun rows() = listOf(
        Row(
            R.string.mask_frame_size, R.string.select_mask_frame_size,
            { viewModel.selectedMask.value.maskModel?.frameSizes.orEmpty() },
            { viewModel.selectedMask.value.frameSize },
            viewModel::onFrameSizeSelected
        )
    )

    /**
     * Continue is enabled only once frameSize is non-null.
     */
    override fun isChosen(selection: MaskSelectionData) = selection.frameSize != null

    companion object {
        @JvmStatic
        fun newInstance() = MaskWizardFrameFragment()
    }
}
