/*
 * Hosts a multi-step wizard for adding or changing a mask. The view model emits a Screen value,
 * and the activity maps each value to a wizard fragment, stacking new fragments on the back stack.
 * On first creation only the start fragment is shown, and onPostCreate then asks the view model to
 * start the workflow with the localized language code. Two further observed streams drive one
 * shared progress bar: the mask-question fetch, whose results are copied into the view model's
 * maskQuestions list, and a generic progress state that either shows an error dialog or reports a
 * finished equipment update back to the view model. Back presses unwind the fragment stack before
 * the activity is left or a warning is shown.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorvedor.mon.R
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.objects.MaskQuestionsData
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BindingFragment
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.showFragmentInBaseActivity
import com.dorvedor.mon.presentation.ui.base.WorkflowModelEvent as WorkflowModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.common.log.Logger as ErrorLogger
import com.dorvedor.mon.databinding.MaskUpdateBinding
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.utils.ProgressBarHelper
import resource.Resource

/**
 * The binding interface is delegated to ViewBindingDelegate, which receives its binding through
 * initBinding in setupUI.
 */
class MaskUpdateActivity : BaseActivity(), BindingFragment<MaskUpdateBinding> by ViewBindingDelegate<MaskUpdateBinding>() {

    private val viewModel: MaskUpdateViewModel by viewModels { MaskUpdateViewModel.factory }


    /**
     * Nullable because the view is only looked up after setContentView in setupUI.
     */
    private var networkSyncProgressBar: ProgressBar? = null


    /**
     * The registry key depends on whether the view model already has a mask: an existing mask
     * selects the Update key and none selects the Add key. Returns null when the registry has no
     * entry for that key.
     */
    fun getAnalyticsScreenName(): String? {
        val screenName = if (viewModel.hasMask()) "MaskUpdateActivity-Update" else "MaskUpdateActivity-Add"
        return ScreenNameRegistry.screenNames[screenName]?.name
    }

    override val baseViewModel: MaskUpdateViewModel get() = viewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built but never registered anywhere
        val backPressHandler = { onHandleBackPress() }
        // Guarded so that after recreation the restored fragments are kept, instead of a second
        // start fragment being added on top.
        if (savedInstanceState == null) {
            showFragmentInBaseActivity(MaskWizardStartFragment.newInstance())
        }

        // setupUI runs first so the progress bar reference is in place before the observers that
        // toggle it are registered.
        setupUI()
        setupViewModel()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate is not guarded by savedInstanceState, so the workflow is started again on
        // every recreation, not just the first.
        viewModel.onStartWorkflow(getString(R.string.language_code))
    }


    private fun setupUI() {
        val binding = initBinding(MaskUpdateBinding.inflate(layoutInflater), this, MaskUpdateActivity::class.simpleName)
        setContentView(binding.root)
        binding.footer.visibility = View.GONE

        networkSyncProgressBar = findViewById(R.id.progress_bar)
        setUpNavigation()
        setToolbarTitle(R.string.change_mask)
    }

    private fun setupViewModel() {
        // Null states are dropped here because processResponse takes a non-null state.
        viewModel.progressViewState.observe(this) { if (it != null) processResponse(it) }
        viewModel.screen.observe(this, ::onScreenUpdated)
        viewModel.responseMaskQuestionsLiveData.observe(this, ::processMaskQuestionResponse)
    }

    /**
     * For example, Loading shows the bar; Success with three questions replaces the list with
     * those three and reports true; Error logs, hides the bar and reports false; Idle and null
     * change nothing.
     */
    private fun processMaskQuestionResponse(resource: Resource<MaskQuestionsData>?) {
        when (resource) {
            is Resource.Loading -> ProgressBarHelper.setVisible(networkSyncProgressBar, true)

            is Resource.Success -> {
                ProgressBarHelper.setVisible(networkSyncProgressBar, false)
                val maskQuestionsData = resource.data
                // A success with null data or no questions is reported as a failed fetch, and the
                // previous questions are kept.
                if (maskQuestionsData != null && !maskQuestionsData.questions.isNullOrEmpty()) {
                    // Clearing before addAll replaces the list rather than appending, so a
                    // repeated fetch does not duplicate questions.
                    viewModel.maskQuestions.clear()
                    viewModel.maskQuestions.addAll(maskQuestionsData.questions)
                    viewModel.onFetchQuestionsCompleted(true)
                } else {
                    viewModel.onFetchQuestionsCompleted(false)
                }
            }

            is Resource.Error -> {
                ErrorLogger.e(
                    "com.dorvedor.mon.ui",
                    "Failed to retrieve mask questions",
                    null
                )
                ProgressBarHelper.setVisible(networkSyncProgressBar, false)
                viewModel.onFetchQuestionsCompleted(false)
            }

            is Resource.Idle -> {}
            null -> {}
        }
    }

    /**
     * The bar follows isLoading for every state, even one without a response. A failed response
     * shows a warning dialog with its error message. A successful response only acts when its
     * content is MyEquipmentData; successful responses with other content are ignored.
     */
    private fun processResponse(progressViewState: ProgressViewState<out Any>) {
        val progressBar = networkSyncProgressBar
        ProgressBarHelper.setVisible(progressBar, progressViewState.isLoading)

        val response = progressViewState.response ?: return

        when {
            response.isSuccessful.not() -> showPatientErrorDialog(ErrorMessage(getString(R.string.warning_title), response.errorMessage))

            response.isSuccessful && response.content is MyEquipmentData ->
                viewModel.onProcessedUpdateResponse(RMONApplication.getString(R.string.language_code))
        }
    }

    /**
     * BRAND_SELECTION restarts instead of adding a fragment, DONE ends the workflow with
     * ADD_MASK_SUCCESS, and any unlisted value does nothing.
     */
    private fun onScreenUpdated(screen: MaskUpdateViewModel.Screen?) {
        screen ?: return

        when (screen) {
            MaskUpdateViewModel.Screen.BRAND_SELECTION -> restartWorkflow()
            MaskUpdateViewModel.Screen.OTHER_SELECT_MODEL -> showFragment(MaskWizardOtherFragment.newInstance())
            MaskUpdateViewModel.Screen.DORVEDOR_SELECT_MODEL -> showFragment(MaskWizardDorvedorFragment.newInstance())
            MaskUpdateViewModel.Screen.DORVEDOR_SELECT_CUSHION -> showFragment(MaskWizardCushionFragment.newInstance())
            MaskUpdateViewModel.Screen.DORVEDOR_SELECT_SIZE -> showFragment(MaskWizardSizeFragment.newInstance())
            MaskUpdateViewModel.Screen.DORVEDOR_SELECT_FRAME -> showFragment(MaskWizardFrameFragment.newInstance())
            MaskUpdateViewModel.Screen.CONFIRMATION -> showFragment(MaskWizardCompletedFragment.newInstance())
            MaskUpdateViewModel.Screen.MASK_QUESTIONS -> showFragment(MaskWizardQuestionsFragment.newInstance())
            MaskUpdateViewModel.Screen.MASK_OPTIMIZATION -> showFragment(MaskWizardOptimizationFragment.newInstance())
            MaskUpdateViewModel.Screen.DONE -> onFinishWorkflow(WorkflowModel.ADD_MASK_SUCCESS, this)
            else -> Unit
        }
    }

    /**
     * The view model is restarted first, then every back-stack entry is popped, which removes all
     * fragments that showFragment added.
     */
    private fun restartWorkflow() {
        viewModel.onStartWorkflow(getString(R.string.language_code))
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        // Tagging by class name lets a later request for the same screen find the fragment that
        // was already added.
        val tag = fragment::class.java.simpleName
        val existingFragment = fragmentManager.findFragmentByTag(tag)

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            .apply {
                // An existing fragment is only re-attached, with no new back-stack entry, and the
                // freshly built fragment passed in goes unused. A new fragment is added to
                // R.id.container and pushed on the back stack so that Back removes it.
                when (existingFragment != null) {
                    true -> attach(existingFragment)

                    false -> {
                        add(R.id.container, fragment, tag)
                        addToBackStack(null)
                    }
                }
            }
            .commit()
    }


    /**
     * Order matters. Wizard steps are popped one at a time first. With an empty stack, a user who
     * already has a mask leaves through the base handling, while a user without one is warned, and
     * confirming logs ADD_MASK_CANCEL and then logs out.
     */
    override fun onHandleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }

        if (viewModel.hasMask()) {
            super.onHandleBackPress()
            return
        }

        showDialog(
            title = getString(R.string.warning_title),
            message = getString(R.string.add_mask_warning),
            onPositiveButtonClicked = { viewModel.run {
                logEvent(AnalyticsEvent.ADD_MASK_CANCEL)
                logout()
            } },
            positiveActionLabel = getString(R.string.no_i_dont),
            negativeActionLabel = getString(android.R.string.cancel)
        )
    }

    /**
     * If no screen has been emitted yet, the workflow start is retried. If a screen exists and no
     * wizard fragment is stacked, the mask update request is sent again. Otherwise nothing is
     * retried.
     */
    override fun remakeServerCall() {
        if (viewModel.screen.value == null) {
            viewModel.onStartWorkflow(getString(R.string.language_code))
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            viewModel.requestUpdateMask()
        }
    }

    /**
     * A message containing "xml version" is replaced by the generic error text under the warning
     * title. Any other message passes through unchanged, and the dismiss listener is kept in both
     * cases.
     */
    override fun showPatientErrorDialog(patientErrorDialogData: ErrorMessage, onDismissListener: (() -> Unit)?) {
        super.showPatientErrorDialog(
            if (patientErrorDialogData.message?.contains("xml version") == true) ErrorMessage(getString(R.string.warning_title), getString(R.string.generic_error))
            else patientErrorDialogData,
            onDismissListener
        )
    }

}
