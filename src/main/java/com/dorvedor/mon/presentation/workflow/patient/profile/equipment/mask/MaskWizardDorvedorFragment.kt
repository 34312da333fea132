/*
 * The own-brand wizard step: one row picks the family among the chosen manufacturer's families.
 * Continue is enabled once the shared selection has a mask model.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.MaskSelectionData

/** The own brand's step: the mask model (the family). */
class MaskWizardDorvedorFragment : MaskWizardSelectionFragment() {
    override val screen = MaskUpdateViewModel.Screen.DORVEDOR_SELECT_MODEL

    /**
     * With no manufacturer chosen, orEmpty passes "" to familyNamesForManufacturer. The picked
     * name goes to onFamilySelected.
     */
    override fun rows() = listOf(
        Row(
            R.string.mask_model, R.string.select_mask_model,
            { viewModel.familyNamesForManufacturer(viewModel.selectedMask.value.manufacturer?.manufacturerName.orEmpty()) },
            { viewModel.selectedMask.value.maskFamily?.localizedMaskFamilyName },
            viewModel::onFamilySelected
        )
    )

    /**
     * Only maskModel is tested, so Continue stays disabled until the selection's maskModel is set.
     */
    override fun isChosen(selection: MaskSelectionData) = selection.maskModel != null

    companion object {
        @JvmStatic
        fun newInstance() = MaskWizardDorvedorFragment()
    }
}
