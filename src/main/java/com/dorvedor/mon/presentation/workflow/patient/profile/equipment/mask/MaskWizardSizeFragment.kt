/*
 * The wizard step for the cushion size. The picker shows size names and maps a picked name back to
 * the model's size object.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.MaskSelectionData

/** The cushion size of the chosen model. */
class MaskWizardSizeFragment : MaskWizardSelectionFragment() {
    override val screen = MaskUpdateViewModel.Screen.DORVEDOR_SELECT_SIZE

    /**
     * A getter, re-read each time, so it always follows the currently selected model. It is empty
     * when there is none.
     */
    private val sizes get() = viewModel.selectedMask.value.maskModel?.cushionSizes.orEmpty()

    /**
     * The first size whose sizeName equals the picked name is passed on. A name with no match
     * selects nothing.
     */
    override fun rows() = listOf(
        Row(
            R.string.mask_cushion_size, R.string.select_mask_cushion_size,
            { sizes.map { it.sizeName } },
            { viewModel.selectedMask.value.cushionSize?.sizeName },
            { name -> sizes.firstOrNull { it.sizeName == name }?.let(viewModel::onCushionSizeSelected) }
        )
    )

    /**
     * Continue is enabled only once cushionSize is non-null.
     */
    override fun isChosen(selection: MaskSelectionData) = selection.cushionSize != null

    companion object {
        @JvmStatic
        fun newInstance() = MaskWizardSizeFragment()
    }
}
