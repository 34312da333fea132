/*
 * The base for the mask wizard's picker steps. Each subclass supplies its rows, the screen it
 * reports and its completion test. Every change to the shared selection rebuilds the list from
 * rows(), so options and displayed values always reflect the latest choice. Picking a value calls
 * the row's onSelected, which updates the ViewModel and starts the next rebuild. The Continue
 * button is re-evaluated on each selection or progress change, and pressing it asks the ViewModel
 * to update the mask from this step's screen.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvedor.mon.adapter.ContentAdapter
import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.adapter.model.ChoiceOptions
import com.dorvedor.mon.adapter.model.ContentViewModel
import com.dorvedor.mon.adapter.model.SelectableItem
import com.dorvedor.mon.adapter.model.TextResolver
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.databinding.MaskWizardBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate

/**
 * A step of the mask wizard whose choices are rows with pickers (the brand's models, a model's
 * cushion sizes or frames); Continue, once the step's choice is made, goes on from [screen].
 */
abstract class MaskWizardSelectionFragment : Fragment(), BindingFragment<MaskWizardBinding> by ViewBindingDelegate() {

    /**
     * The ViewModel lives in the activity's viewModelStore, so every wizard step shares one
     * MaskUpdateViewModel and one selection.
     */
    protected val viewModel: MaskUpdateViewModel by createViewModelLazy(
        MaskUpdateViewModel::class,
        { requireActivity().viewModelStore },
        { defaultViewModelCreationExtras },
        { MaskUpdateViewModel.factory }
    )

    /** A row: its label, its picker's title, the values offered, the value chosen and what choosing does. */
    protected class Row(
        @StringRes val label: Int,
        @StringRes val pickerTitle: Int,
        val options: () -> List<String>,
        val selected: () -> String?,
        val onSelected: (String) -> Unit,
    )

    /**
     * Tells requestUpdateMask which step Continue was pressed on.
     */
    protected abstract val screen: MaskUpdateViewModel.Screen

    /**
     * Called again on every selection change, so rows must read the ViewModel each time rather
     * than cache values.
     */
    protected abstract fun rows(): List<Row>

    /**
     * Decides, together with the loading flag, whether Continue is enabled.
     */
    protected abstract fun isChosen(selection: MaskSelectionData): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(MaskWizardBinding.inflate(inflater), this, this::class.simpleName) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Each press calls requestUpdateMask with this step's screen.
            button.setOnClickListener { viewModel.requestUpdateMask(screen) }
            // A new ContentAdapter is built on each emission, which re-runs every row's options
            // lambda.
            viewModel.selectedMask.observe(viewLifecycleOwner) { selection ->
                recyclerView.adapter = ContentAdapter(requireContext(), rows().map(::item), null)
                // A null progress state counts as not loading.
                updateButton(selection, viewModel.progressViewState.value?.isLoading == true)
            }
            // A loading change alone also updates the button, so Continue is disabled while a
            // request runs.
            viewModel.progressViewState.observe(viewLifecycleOwner) { state ->
                updateButton(viewModel.selectedMask.value, state?.isLoading == true)
            }
        }

    private fun MaskWizardBinding.updateButton(selection: MaskSelectionData, loading: Boolean) {
        button.isEnabled = isChosen(selection) && !loading
        // The alpha follows isEnabled, so a disabled button looks dimmed.
        button.alpha = if (button.isEnabled) 1f else 0.3f
    }

    private fun item(row: Row): ContentViewModel {
        // Forwards the string picked in the dialog to the row's onSelected.
        val listener = ContentViewModel.ValueUpdateListener<String> { row.onSelected(it) }
        // The label is a string resource. The shown value comes through the selected getter, so
        // the text reads the current selection.
        return SelectableItem(
            LayoutType.SELECTABLE_EDIT_TEXT,
            TextResolver(resourceId = row.label, context = context),
            TextResolver(textGetter = row.selected),
            object : ContentViewModel.ItemClickListener {
                override fun onItemClick(itemPosition: Int, pickerDialog: ContentViewModel.PickerDialog?, displayedValue: String) {
                    // The host activity must be a BaseActivity, or this cast throws. With no
                    // picker dialog the click does nothing.
                    pickerDialog?.show(requireActivity() as BaseActivity, displayedValue, listener)
                }
            },
            ChoiceOptions(row.options().toTypedArray(), row.pickerTitle)
        )
    }
}
