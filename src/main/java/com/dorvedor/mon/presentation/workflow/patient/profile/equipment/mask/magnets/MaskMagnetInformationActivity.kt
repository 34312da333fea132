/*
 * Hosts the mask magnet information screen: it inflates its own layout with a toolbar and back
 * arrow, adds a MaskMagnetInformationFragment and styles the entry by how the screen was opened.
 * When the intent carries no transition type, it logs the learn-more click, plays the modal enter
 * animation, passes the close animations on API 34 and up, and uses a white toolbar. Otherwise it
 * uses a blue toolbar. The view model is fetched before the layout and fragment are set up, with
 * the activity as owner.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets

import com.dorvedor.mon.databinding.ActivityMaskMagnetInformationBinding
import com.dorvedor.mon.presentation.ui.base.ViewModelLoader
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ToolbarUtils
import com.dorvedor.mon.presentation.ui.base.setBlueToolbarWithTitle
import com.dorvedor.mon.presentation.ui.base.setWhiteToolbarWithTitle
import com.dorvedor.mon.presentation.ui.base.showBackArrow
import com.dorvedor.mon.presentation.ui.base.showFragmentInBaseActivity
import com.dorvedor.mon.presentation.ui.base.transitionTypeFromIntent
import android.os.Build
import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.utils.Transition

class MaskMagnetInformationActivity : BaseActivity(),
    BindingFragment<ActivityMaskMagnetInformationBinding> by ViewBindingDelegate<ActivityMaskMagnetInformationBinding>() {

    private var maskMagnetInformationFragment: MaskMagnetInformationFragment? = null

    private lateinit var maskMagnetInformationViewModel: MaskMagnetInformationViewModel

    /**
     * Reading this before onCreate assigns the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override val baseViewModel: MaskMagnetInformationViewModel
        get() = maskMagnetInformationViewModel

    // This screen has no server data to reload.
    override fun remakeServerCall() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maskMagnetInformationViewModel = ViewModelLoader.getViewModel(this, MaskMagnetInformationViewModel::class.java)
        setupUi()
        // The learn-more event is logged on every onCreate without a transition type, so a
        // recreated activity logs it again.
        if (transitionTypeFromIntent == null) {
            maskMagnetInformationViewModel.logMaskMagnetClickLearnMore()
        }
        // The toolbar title and entry animation are applied only inside this branch, together with
        // adding the fragment.
        if (savedInstanceState == null || maskMagnetInformationFragment == null) {
            maskMagnetInformationFragment = MaskMagnetInformationFragment().also { showFragmentInBaseActivity(it) }
            if (transitionTypeFromIntent == null) {
                val transition = Transition.Modal
                overridePendingTransition(transition.enterAnim, transition.exitAnim)
                // API level 34 is Android 14; below it only the enter pair above is applied.
                if (Build.VERSION.SDK_INT >= 34) {
                    MaskMagnetTransitions.applyClose(this, transition.closeEnterAnim, transition.closeExitAnim)
                }
                setWhiteToolbarWithTitle(R.string.global_dorvedor_desc_magnet_information_title)
            } else {
                setBlueToolbarWithTitle(R.string.global_dorvedor_desc_magnet_information_title)
            }
        }
    }

    private fun setupUi() {
        // The binding must be inflated and set as content before the toolbar view it holds can be
        // configured.
        val activityMaskMagnetInformationBinding: ActivityMaskMagnetInformationBinding = initBinding(ActivityMaskMagnetInformationBinding.inflate(layoutInflater), this, MaskMagnetInformationActivity::class.simpleName)
        setContentView(activityMaskMagnetInformationBinding.root)
        ToolbarUtils.apply(activityMaskMagnetInformationBinding.toolbar)
        showBackArrow()
    }
}
