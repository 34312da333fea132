/*
 * Shows the mask-selection splash screen inside a collapsible-toolbar layout and decides how the
 * back press behaves. The activity builds its own layout and adds MaskSelectionSplashFragment only
 * on a fresh start. Both the activity and the fragment get MaskUpdateViewModel from the same
 * factory. The back press is ignored while a request is loading. It navigates back normally once a
 * mask exists, and otherwise offers a logout dialog, because there is no screen to return to yet.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.splashscreen

import android.os.Bundle
import androidx.core.view.isGone
import base.BaseViewModel
import base.BindingFragment
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.createViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateViewModel
import databinding.ActivityMaskSelectionSplashBinding
import dialog.show
import insets.applyStandardWindowInsetsListener

class MaskSelectionSplashActivity : BaseActivity(),
    BindingFragment<ActivityMaskSelectionSplashBinding> by ViewBindingDelegate<ActivityMaskSelectionSplashBinding>() {

    /**
     * Hands the mask view model to BaseActivity through the abstract property, so the base class
     * works against the same instance used here.
     */
    override val baseViewModel: BaseViewModel<*>
        get() = maskUpdateViewModel

    private val maskUpdateViewModel by createViewModel<MaskUpdateViewModel>(factoryProducer = { MaskUpdateViewModel.factory })

    private fun setupUI() {
        val binding = initBinding(
            ActivityMaskSelectionSplashBinding.inflate(layoutInflater),
            this,
            MaskSelectionSplashActivity::class.simpleName
        )
        // The toolbar layout is nullable, so the title and colour settings below are skipped when
        // it is absent.
        setContentView(BaseActivity.NavigationType.COLLAPSIBLE_TOOLBAR, binding.rootView)
        collapsibleToolbarLayout?.apply {
            title = resources.getString(R.string.profile_info_selection)
            setBackgroundColor(context.getColor(R.color.colorSeed))
            setStatusBarScrimColor(context.getColor(R.color.colorSeed))
        }
        enableEdgeToEdgeXmlLightTheme()

        binding.hiddenView.isGone = true

        binding.rootView.applyStandardWindowInsetsListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentInBaseActivity(MaskSelectionSplashFragment.newInstance())
        }
    }

    override fun onHandleBackPress() {
        // A null state counts as not loading; while loading, the back press does nothing at all.
        val isInProgress = maskUpdateViewModel.progressViewState.value?.isLoading == true
        if (isInProgress) return

        // Without a mask the dialog below is shown instead of leaving, and only its dismiss button
        // triggers logout.
        if (maskUpdateViewModel.hasMask()) {
            // Mask already set up: regular back navigation, no logout offered
            super.onHandleBackPress()
            return
        }

        // if mask not setup yet show logout dialog
        show(
            getString(R.string.id_log_out_),
            getString(R.string.profile_info_onboarding_info_dialog_message),
            onDismissClick = {
                maskUpdateViewModel.logout()
            },
            dismissButtonText = getString(R.string.common_exit_),
            title = R.string.id_log_out_,
            viewModel = maskUpdateViewModel
        )
    }

    override fun remakeServerCall() {
    }
}
