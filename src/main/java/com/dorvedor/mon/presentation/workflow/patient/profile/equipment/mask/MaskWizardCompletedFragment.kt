/*
 * Shows the last step of the mask wizard. It reads the selected mask from a view model shared with
 * the activity, fills in the manufacturer and model names, picks the primary button label and may
 * show a magnet warning. Both buttons pass their clicks to the view model. The mask image is
 * loaded from a URL built on the resolved root, or from a placeholder resource. The selected mask
 * must be set before the view is created.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.adapter.tools.MaskImageTarget
import com.dorvedor.mon.databinding.MaskWizardCompletedBinding
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.tools.ListItemAdapterTools
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.presentation.ui.base.FragmentContextUtils
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.squareup.picasso.Picasso

class MaskWizardCompletedFragment : Fragment(), BindingFragment<MaskWizardCompletedBinding> by ViewBindingDelegate() {

    // Shares the activity's view model store, falling back to the fragment's own store when detached
    private val viewModel: MaskUpdateViewModel by createViewModelLazy(
        MaskUpdateViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { defaultViewModelCreationExtras },
        { MaskUpdateViewModel.factory }
    )

    companion object {
        @JvmStatic fun newInstance(): MaskWizardCompletedFragment = MaskWizardCompletedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MaskWizardCompletedBinding.inflate(inflater)
        return initBinding(binding, this, MaskWizardCompletedFragment::class.simpleName)
        {
            // The !! throws if no mask was selected before this view is inflated.
            viewModel.selectedMask.value!!.run {
                this@initBinding.manufacturerName.text = manufacturer?.manufacturerName
                this@initBinding.modelName.text = maskModel?.modelName

                // The label reads as a next step when either the mask questions or mask
                // optimization flow is still pending, and as start-over text otherwise; the click
                // handler below is the same in both cases.
                val primaryButtonLabel =
                    if (viewModel.shouldNavigateToMaskQuestions() || viewModel.shouldNavigateToMaskOptimization()) {
                        RMONApplication.getString(R.string.view_text_mask_next_step)
                    } else {
                        RMONApplication.getString(R.string.mask_started_over)
                    }
                this@initBinding.primaryButton.run {
                    text = primaryButtonLabel
                    setOnClickListener { viewModel.onCompletedMaskOptimization() }
                }
                this@initBinding.secondaryButton.setOnClickListener { viewModel.startOver() }

                // A missing settings value or a null flag counts as show, so only an explicit
                // false hides the magnet warning for a mask with magnets.
                if (containsMagnets
                    && viewModel.showMaskMagneticEducationalMaterials.value?.showMaskMagneticEducationalMaterials != false
                ) {
                    // With no context available the warning text is not bound, but the view below
                    // is still made visible.
                    FragmentContextUtils.safeContext(this@MaskWizardCompletedFragment)?.let { itContext ->
                        ListItemAdapterTools.create(itContext).bind(
                            this@initBinding.magnetText,
                            getString(R.string.lbl_description_magnetic_grievious_error)
                        )
                    }
                    this@initBinding.magnetText.visibility = View.VISIBLE
                }
                updateMaskImage(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        viewModel.logScreenName(this, ScreenNameRegistry.screenNames)
    }

    private fun updateMaskImage(data: MaskSelectionData) {
        requireBinding {
            val placeholderRes = data.placeholderMaskImageId
            val target = MaskImageTarget(maskImage, progressBar)
            // The full URL is the resolved root with the mask's relative path appended. It is
            // built before the null check and used only when maskImageUrl is non-null.
            val maskImageUrl = StringBuffer(UrlResolver.resolve(UrlResolver.ROOT))
                .append(data.maskImageUrl)
                .toString()
            // A failed download shows the placeholder through error().
            if (data.maskImageUrl != null) Picasso.get()
                .load(maskImageUrl)
                .error(placeholderRes)
                .into(target)
            else maskImage.setImageResource(placeholderRes)
        }
    }
}
