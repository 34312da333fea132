/*
 * Lets the patient pick one of two cushion types in the mask wizard while a looping comparison
 * video plays above the choices. onCreateView inflates the binding and, when a host activity
 * exists, sizes the video, observes the shared MaskUpdateViewModel, loads the video and cushion
 * images, and restores any cushion already on the selected mask. Taps on either cushion layout go
 * through selectedCushion, which restyles both images and reports the choice to the view model.
 * The button stays enabled only while a mask model is chosen and nothing is loading, and a tap on
 * it asks the view model to update the mask.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.databinding.MaskWizardCushionBinding
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.R
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.data.objects.MaskData.Manufacturer.Family.Model.CushionType
import com.dorvedor.mon.presentation.ui.base.RMONApplication

class MaskWizardCushionFragment : Fragment(), BindingFragment<MaskWizardCushionBinding> {

    companion object {
        /**
         * Points at a raw resource bundled in this app's package; setVideo plays it when no video
         * path is given, or once after the remote video fails.
         */
        val DEFAULT_CUSHION_TYPE_COMPARE_VIDEO_URL
            = "android.resource://${RMONApplication.instance.packageName}${"/raw/cushion_type_compare_f20"}"

        @JvmStatic
        fun newInstance() = MaskWizardCushionFragment()
    }

    private val bindingDelegate: ViewBindingDelegate<MaskWizardCushionBinding> = ViewBindingDelegate()

    /**
     * Read once when the fragment is constructed; selectedCushion swaps these sizes and colours
     * between the two cushion images.
     */
    private val selectedWidth: Float = RMONApplication.instance.resources.getDimension(R.dimen.selected_linear_width)
    private val unselectedWidth: Float = RMONApplication.instance.resources.getDimension(R.dimen.unselected_linear_width)
    private val selectedColor: Int = RMONApplication.instance.getColor(R.color.blue_5874C7)
    private val unselectedColor: Int = RMONApplication.instance.getColor(R.color.gray_C0C4E0)

    // Uses the activity's view model store while attached, otherwise the fragment's own
    private val viewModel: MaskUpdateViewModel by ViewModelLazy(
        MaskUpdateViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { MaskUpdateViewModel.factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Styles both images so only the matching one gets the selected colour and width. For AIRTOUCH
     * the AirFit image gets unselectedColor and unselectedWidth, and the AirTouch image gets the
     * selected pair. A null type leaves both unselected and, unlike a real type, is not sent to
     * the view model.
     */
    private fun selectedCushion(cushionType: CushionType?) {
        requireBinding {
            val firstColor = if (cushionType == CushionType.AIRFIT) selectedColor else unselectedColor
            val secondColor = if (cushionType == CushionType.AIRTOUCH) selectedColor else unselectedColor
            maskWizardCushionAirfitImage.setColor(firstColor)
            maskWizardCushionAirtouchImage.setColor(secondColor)
            val firstWidth = if (cushionType == CushionType.AIRFIT) selectedWidth else unselectedWidth
            val secondWidth = if (cushionType == CushionType.AIRTOUCH) selectedWidth else unselectedWidth
            maskWizardCushionAirfitImage.setWidth(firstWidth)
            maskWizardCushionAirtouchImage.setWidth(secondWidth)

            cushionType?.let {
                viewModel.onCushionSelected(cushionType)
            }
        }
    }

    /**
     * Shows the spinner, then plays either the resolved remote file or the bundled default. On
     * error the spinner hides and, when setDefaultOnError is true, the default is tried once with
     * false passed, so a failing default is not retried again. The listener returns
     * setDefaultOnError: true marks the error as handled, and false lets the VideoView continue
     * with its own error handling.
     */
    private fun setVideo(videoFileName: String? = null, setDefaultOnError: Boolean = true) {
        requireBinding {
            maskWizardCushionProgress.visibility = View.VISIBLE
            val uri = if (videoFileName == null) {
                Uri.parse(DEFAULT_CUSHION_TYPE_COMPARE_VIDEO_URL)
            } else {
                val url = UrlResolver.resolveUrl(videoFileName)
                Uri.parse(url)
            }
            maskWizardCushionVideo.apply {
                setVideoURI(uri)
                setOnPreparedListener {
                    maskWizardCushionProgress.visibility = View.GONE
                    // Looping is set on the MediaPlayer only after it is prepared, so each source
                    // that loads repeats.
                    it.isLooping = true
                }
                setOnErrorListener { _, _, _ ->
                    maskWizardCushionProgress.visibility = View.GONE
                    if (setDefaultOnError) {
                        setVideo(null, false)
                    }
                    return@setOnErrorListener setDefaultOnError
                }
                start()
            }
        }
    }

    private fun updateButtonEnabled(isEnabled: Boolean) {
        requireBinding {
            maskWizardCushionButton.isEnabled = isEnabled
            // A disabled button is drawn at 30% opacity so its state is visible.
            maskWizardCushionButton.alpha = if (isEnabled) 1f else 0.3f
        }
    }

    // Gives the video the screen height left over by the other elements, at most the screen width
    private fun updateVideoHeight() {
        requireBinding {
            val metrics = RMONApplication.instance.resources.displayMetrics
            val closeImageHeight = RMONApplication.instance.resources.getDimension(R.dimen.medium_margin)
            val textHeight = RMONApplication.instance.resources.getDimension(R.dimen.small_layout_height)
            val baseHeight = RMONApplication.instance.resources.getDimension(2131166367)
            val actionButtonHeight = RMONApplication.instance.resources.getDimension(R.dimen.layout_height)
            // The drawable's intrinsic height in pixels counts toward the reserved space; a null
            // drawable counts as 0.
            val actionButtonMinHeight = RMONApplication.instance.getDrawable(R.drawable.mask_airfit_f20_f30i_background)?.intrinsicHeight
                ?: 0
            val buttonPadding = RMONApplication.instance.resources.getDimension(R.dimen.layout_height)
            val buttonLayoutHeight = RMONApplication.instance.resources.getDimension(R.dimen.bottom_button_container_height)
            val fakeStatusBarHeight = RMONApplication.instance.resources.getDimension(R.dimen.stepper_margin_height)
            val extraPadding = RMONApplication.instance.resources.getDimension(R.dimen.verticalPadding)
            val videoHeightExtra = listOf(
                closeImageHeight, textHeight, baseHeight, actionButtonHeight, actionButtonMinHeight.toFloat(), buttonPadding, buttonLayoutHeight, fakeStatusBarHeight, extraPadding
            ).sum()
            val heights = metrics.heightPixels
            val width = metrics.widthPixels
            // Screen height minus the summed extras, capped at the screen width. With 2000 px
            // height, 1000 px width and 700 px extras, the remainder 1300 exceeds 1000, so the
            // video gets 1000 px. Only an uncapped value is truncated by toInt.
            val videoHeight = (heights - videoHeightExtra).let {
                if (it > width) width else it.toInt()
            }
            // Assigning layoutParams again, rather than only mutating them, makes the view lay out
            // with the new height.
            maskWizardCushionVideo.layoutParams = maskWizardCushionVideo.layoutParams.apply {
                height = videoHeight
            }
        }
    }

    /**
     * The binding methods all forward to bindingDelegate, which holds the binding for this
     * fragment.
     */
    override fun getBinding() = bindingDelegate.binding

    override fun initBinding(binding: MaskWizardCushionBinding, lifecycleOwner: LifecycleOwner, className: String?): MaskWizardCushionBinding {
        return bindingDelegate.initBinding(binding, lifecycleOwner, className)
    }

    override fun initBinding(binding: MaskWizardCushionBinding, lifecycleOwner: LifecycleOwner, className: String?, onBound: MaskWizardCushionBinding.() -> Unit): View = bindingDelegate.initBinding(binding, lifecycleOwner, className, onBound)

    override fun requireBinding(block: MaskWizardCushionBinding.() -> Unit): MaskWizardCushionBinding = bindingDelegate.requireBinding(block)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MaskWizardCushionBinding.inflate(inflater)

        // Inside the onBound block, all setup is skipped when no activity is attached.
        return initBinding(binding, this, MaskWizardCushionFragment::class.simpleName) {
            activity?.let {
                updateVideoHeight()

                // This observer and the next compute the same enable rule from different sources.
                // This one reads isLoading from the view model, and the next reads it from the
                // emitted progress state. A change to either the mask or the loading state
                // therefore refreshes the button.
                viewModel.selectedMask.observe(viewLifecycleOwner) { data ->
                    updateButtonEnabled(data?.maskModel != null && !viewModel.isLoading)
                }

                viewModel.progressViewState.observe(viewLifecycleOwner) { masks ->
                    masks?.let {
                        updateButtonEnabled(viewModel.selectedMask.value?.maskModel != null && !it.isLoading)
                    }
                }

                // A missing mask family or video path gives null, which selects the bundled
                // default video.
                setVideo(viewModel.selectedMask.value?.maskFamily?.cushionTypeVideopath)
                binding.maskWizardCushionAirfitImage.setFillCircle(false)
                binding.maskWizardCushionAirtouchImage.setFillCircle(false)

                // The N30i check picks the N30i artwork for both cushion images; otherwise both
                // use the F20/F30i artwork.
                val firstCushion = if (viewModel.hasSelectedN30iMask()) R.drawable.mask_airfit_n30i_background else R.drawable.mask_airfit_f20_f30i_background
                binding.maskWizardCushionAirfitImage.setImageResource(firstCushion)

                val secondCushion = if (viewModel.hasSelectedN30iMask()) R.drawable.mask_airtouch_n30i_background else R.drawable.mask_airtouch_f20_f30i_background
                binding.maskWizardCushionAirtouchImage.setImageResource(secondCushion)

                binding.maskWizardCushionAirfitLayout.setOnClickListener {
                    selectedCushion(CushionType.AIRFIT)
                }

                binding.maskWizardCushionAirtouchLayout.setOnClickListener {
                    selectedCushion(CushionType.AIRTOUCH)
                }

                binding.maskWizardCushionButton.setOnClickListener {
                    viewModel.requestUpdateMask(MaskUpdateViewModel.Screen.DORVEDOR_SELECT_CUSHION)
                }

                // Restores an earlier choice by converting the stored raw cushion value with
                // fromValue. With no stored value, selectedCushion receives null, shows both
                // cushions unselected and reports nothing. This runs last, after the images and
                // click listeners are set.
                val selectedCushionType = viewModel.selectedMask.value?.maskModel?.cushionType?.let {
                    CushionType.fromValue(it)
                }

                selectedCushion(selectedCushionType)
            }
        }
    }
}
