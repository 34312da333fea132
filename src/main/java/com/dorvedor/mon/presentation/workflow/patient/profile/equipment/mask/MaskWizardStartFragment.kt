/*
 * Shows the first step of a mask update wizard, where the user picks whether the mask brand is
 * DorveDor or third party before continuing. A ViewModel scoped to the activity supplies a
 * progress state, and the Continue button hands it the chosen brand flag and a language code. The
 * choice lives in isDorveDorBrand: the picker's value listener writes it, and the row's text
 * getter reads it back, so the displayed value and the flag sent on Continue stay in step. While
 * the ViewModel reports loading, the list and the button are disabled.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.adapter.ContentAdapter

import com.dorvedor.mon.adapter.model.ContentViewModel
import com.dorvedor.mon.adapter.model.SelectableItem

import com.dorvedor.mon.databinding.MaskWizardBinding

import androidx.lifecycle.ViewModelProvider

import com.dorvedor.mon.adapter.model.ChoiceOptions

import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.adapter.model.TextResolver
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.FragmentContextUtils
import com.dorvedor.mon.presentation.ui.base.RMONApplication

class MaskWizardStartFragment : Fragment(), BindingFragment<MaskWizardBinding> by ViewBindingDelegate<MaskWizardBinding>() {

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity asking
     * for MaskUpdateViewModel get this same instance and share its state.
     */
    private var viewModel: MaskUpdateViewModel? = null
    /**
     * Stays null until the binding block has built it, which is why every use goes through a safe
     * call.
     */
    private var adapter: ContentAdapter? = null
    /**
     * Starts as DorveDor, so Continue without opening the picker sends true.
     */
    private var isDorveDorBrand = true
    /**
     * Index 0 must stay the DorveDor brand: the value listener and the value getter both treat index
     * 0 as DorveDor and index 1 as third party.
     */
    private var listValues = listOf(R.string.mask_brand_dorvedor, R.string.mask_brand_third_party)

    companion object {
        @JvmStatic
        fun newInstance(): MaskWizardStartFragment {
            return MaskWizardStartFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(MaskWizardBinding.inflate(inflater), this, MaskWizardStartFragment::class.simpleName) {
                activity?.let { activity ->
                    viewModel = ViewModelProvider(activity, MaskUpdateViewModel.factory)[MaskUpdateViewModel::class.java]
                    // Observing with viewLifecycleOwner ties the observer to this view, so it is
                    // removed when the view is destroyed.
                    viewModel?.progressViewState?.observe(viewLifecycleOwner) { progressViewState ->
                        progressViewState ?: return@observe
                        // For example, isLoading true gives enabled false: the row and its
                        // selection are locked, and the button is disabled and drawn at 0.3 alpha
                        // until loading ends.
                        val enabled = !progressViewState.isLoading
                        adapter?.setItemsEnabled(enabled)
                        adapter?.setSelectionEnabled(enabled)
                        with(button) {
                            isEnabled = enabled
                            alpha = if (enabled) 1f else 0.3f
                        }
                    }

                    button.setOnClickListener {
                        // Sends the flag as it stands at the moment of the click, together with
                        // the language code taken from this fragment's string resources.
                        viewModel?.onContinueClicked(isDorveDorBrand, getString(R.string.language_code))
                    }

                    // The labels follow listValues in order, so option 0 is the DorveDor text and
                    // option 1 is the third-party text.
                    val options = ChoiceOptions(
                        listValues.map { RMONApplication.getString(it) }.toTypedArray(),
                        R.string.select_mask_brand
                    )

                    // Any value other than the exact index 0 text sets the flag to false, so
                    // picking the third-party label gives false and picking the DorveDor label
                    // gives true. The adapter is then refreshed so the row reads the new text
                    // through valueGetter.
                    val updateValueListener = ContentViewModel.ValueUpdateListener<String> { value ->
                        isDorveDorBrand = RMONApplication.getString(listValues[0]) == value
                        adapter?.notifyDataSetChanged()
                    }


                    val singleChoiceClickListener: ContentViewModel.ItemClickListener = object : ContentViewModel.ItemClickListener {
                        override fun onItemClick(itemPosition: Int, pickerDialog: ContentViewModel.PickerDialog?, displayedValue: String) {
                            run {
                                // The picker opens with the row's current text and reports the
                                // user's choice back through updateValueListener.
                                pickerDialog?.show(activity as BaseActivity, displayedValue, updateValueListener)
                            }
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                run {
                                    if (pickerDialog != null) {
                                        pickerDialog?.show(activity as BaseActivity, displayedValue, updateValueListener)
                                    }
                                }
                            }
                        }
                    }


                    // Turns the flag back into a label: true shows the listValues[0] text, false
                    // shows the listValues[1] text.
                    val valueGetter = ContentViewModel.ValueGetter<String> {
                        RMONApplication.getString(listValues[if (isDorveDorBrand) 0 else 1])
                    }


                    // The only row in the list. Its value text is read from valueGetter each time
                    // the row is bound, not fixed when it is created.
                    val equipmentSelector: ContentViewModel = SelectableItem(
                        LayoutType.SELECTABLE_EDIT_TEXT,
                        TextResolver(
                            resourceId = R.string.mask_brand,
                            context = context
                        ),
                        TextResolver(
                            textGetter = { valueGetter.getValue() }
                        ),
                        singleChoiceClickListener,
                        options
                    )
                    val list = arrayListOf(equipmentSelector)
                    // If no context is available, the block exits here, so the adapter stays null
                    // and the recycler view gets no adapter.
                    val context = FragmentContextUtils.safeContext(this@MaskWizardStartFragment) ?: return@let
                    adapter = ContentAdapter(context, list, null)

                    recyclerView.apply {
                        adapter = this@MaskWizardStartFragment.adapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                }
            }
    }
}
