/*
 * Another brand's wizard step, with two rows. The brand row lists otherManufacturers, and the
 * model row lists the models of whichever manufacturer the selection currently holds.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.MaskSelectionData

/** Another brand's step: the brand, then the model among that brand's. */
class MaskWizardOtherFragment : MaskWizardSelectionFragment() {
    override val screen = MaskUpdateViewModel.Screen.OTHER_SELECT_MODEL

    /**
     * The model row reads the manufacturer when its options are built. The base rebuilds the rows
     * on every selection change, so picking a brand refreshes the model choices.
     */
    override fun rows() = listOf(
        Row(
            R.string.mask_brand, R.string.select_mask_brand,
            viewModel::otherManufacturers,
            { viewModel.selectedMask.value.manufacturer?.manufacturerName },
            viewModel::onOtherBrandSelected
        ),
        Row(
            R.string.mask_model, R.string.select_mask_model,
            { viewModel.modelNamesForManufacturer(viewModel.selectedMask.value.manufacturer?.manufacturerName.orEmpty()) },
            { viewModel.selectedMask.value.maskModel?.modelName },
            viewModel::onModelSelected
        )
    )

    /**
     * Both the brand and the model must be set before Continue is enabled.
     */
    override fun isChosen(selection: MaskSelectionData) = selection.manufacturer != null && selection.maskModel != null

    companion object {
        @JvmStatic
        fun newInstance() = MaskWizardOtherFragment()
    }
}
