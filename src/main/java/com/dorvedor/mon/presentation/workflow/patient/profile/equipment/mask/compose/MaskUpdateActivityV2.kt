/*
 * Runs the mask setup wizard as a set of Compose screens driven by MaskUpdateViewModelV2. onCreate
 * starts the workflow with the language id from resources, then builds a nav host whose five
 * routes each draw one slice of the shared uiModel and pass the user's choices back to the view
 * model. The view model picks the next step by emitting routes on navigationRoute, and a
 * LaunchedEffect turns these into navigation calls. Error states in uiState open a dialog.
 * Pressing back with no mask on file offers logout instead of leaving.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dorvedor.mon.R
import com.dorvedor.mon.adapter.tools.openLink
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.magnets.MaskMagnetInformationActivity
import dialogs.showAlertDialog
import errors.ErrorMessage
import navhost.PushTransitionNavHost
import navhost.navigateToRoute
import observers.observeFlow
import resource.Resource
import statusbar.SetStatusBarColor
import statusbar.StatusBarColor
import theme.AppTheme

class MaskUpdateActivityV2 : BaseActivity() {
    /**
     * viewModels creates the instance lazily through the shared factory and keeps it across
     * configuration changes.
     */
    private val viewModel: MaskUpdateViewModelV2 by viewModels {
        MaskUpdateViewModelV2.factory
    }

    override val baseViewModel: MaskUpdateViewModelV2
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once and reused for every view model call that takes a language, so all steps of
        // the workflow get the same value.
        val languageId = getString(R.string.language)
        // Runs on every onCreate, including recreation after a configuration change, while the
        // view model instance survives.
        viewModel.onStartWorkflow(languageId)

        setContent {
            AppTheme {
                SetStatusBarColor(StatusBarColor.WHITE)

                val navController = rememberNavController()
                // uiState only feeds the loading flags below. uiModel holds the per-screen data.
                // Both stop collecting while the activity is below STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

                // Follow the routes requested by the view model
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so one collector lives for the whole composition. Each
                    // route's name must equal a composable route string below; for example, a
                    // route named MASK_WIZARD_OTHER opens "MASK_WIZARD_OTHER".
                    viewModel.navigationRoute.collect {
                        navController.navigateToRoute(it.name)
                    }
                }

                // The start destination string must match one of the composable routes declared in
                // this block.
                PushTransitionNavHost(navController, "MASK_WIZARD_START") {
                    composable("MASK_WIZARD_START") {
                        // Back on the first screen goes to the activity's onHandleBackPress, so
                        // the no-mask logout dialog applies there too.
                        MaskWizardStartScreen(
                            isLoading = uiState is Resource.Loading,
                            uiModel.maskWizardStartData,
                            onBrandSelected = viewModel::onBrandSelected,
                            onHandleBackPress = ::onHandleBackPress,
                            onContinueButtonClick = {
                                viewModel.onStartScreenContinueClicked(languageId)
                            }
                        )
                    }
                    // The close buttons on this screen and the next ones only pop the back stack.
                    // Forward moves always come from the view model's route emissions.
                    composable("MASK_WIZARD_DORVEDOR") {
                        MaskWizardDorvedorScreen(
                            isLoading = uiState is Resource.Loading,
                            uiModel.maskWizardDorvedorData,
                            onCloseButtonClicked = { navController.popBackStack() },
                            onFamilySelected = viewModel::onFamilySelected,
                            onContinueButtonClicked = {
                                viewModel.onDorvedorContinueButtonClicked(languageId)
                            }
                        )
                    }
                    // Finishing here and finishing on the other-manufacturer screen both call
                    // onMaskUpdateCompleted with the same language id.
                    composable("MASK_WIZARD_SELECT_CUSHION") {
                        MaskWizardCushionScreen(
                            isLoading = uiState is Resource.Loading,
                            uiModel = uiModel.maskWizardCushionData,
                            onCloseButtonClicked = { navController.popBackStack() },
                            onCushionSelected = {
                                viewModel.onCushionSelected(it)
                            },
                            onFinishedWithMaskOptimization = {
                                viewModel.onMaskUpdateCompleted(languageId)
                            }
                        )
                    }
                    composable("MASK_WIZARD_OTHER") {
                        MaskWizardOtherScreen(
                            isLoading = uiState is Resource.Loading,
                            maskWizardOtherData = uiModel.maskWizardOtherData,
                            onCloseButtonClicked = { navController.popBackStack() },
                            onOtherManufacturerSelected = {
                                viewModel.onOtherManufacturerSelected(it)
                            },
                            onOtherMaskModelSelected = {
                                viewModel.onOtherMaskModelSelected(it)
                            },
                            onFinishedWithMaskOptimization = {
                                viewModel.onMaskUpdateCompleted(languageId)
                            }
                        )
                    }
                    composable("MASK_WIZARD_COMPLETED") {
                        // Finish tells the view model the optimization is done before finish()
                        // closes the activity. Adding another mask restarts the workflow instead
                        // of navigating directly.
                        MaskWizardCompletedScreen(
                            uiModel = uiModel.maskWizardCompletedData,
                            onCloseButtonClicked = { navController.popBackStack() },
                            onWhyMagnetsButtonClicked = {
                                openLink(
                                    this@MaskUpdateActivityV2,
                                    it,
                                    Intent(this@MaskUpdateActivityV2, MaskMagnetInformationActivity::class.java),
                                    viewModel = viewModel
                                )
                            },
                            onFinishMaskWizardButtonClicked = {
                                viewModel.onCompletedMaskOptimization()
                                finish()
                            },
                            onAddAnotherMaskButtonClicked = {
                                viewModel.onStartWorkflow(languageId)
                            }
                        )
                    }
                }
            }
        }

        // Errors are handled outside composition. Each Error emission opens one patient error
        // dialog built from its title and message, and other states are ignored here.
        observeFlow(this@MaskUpdateActivityV2, viewModel.uiState) { response ->
            if (response is Resource.Error) {
                showPatientErrorDialog(ErrorMessage(response.title, response.message))
            }
        }
    }

    override fun remakeServerCall() {}

    /**
     * With a mask, the base back behaviour runs. Without one, back never leaves this way:
     * confirming the dialog logs ADD_MASK_CANCEL and then logs out, while dismissing it keeps the
     * user in the wizard.
     */
    override fun onHandleBackPress() {
        if (viewModel.hasMask()) {
            super.onHandleBackPress()
        } else {
            showAlertDialog(
                this@MaskUpdateActivityV2,
                title = getString(R.string.Global_Logout_Title),
                message = getString(R.string.SetUp_AddMask_BackPopup),
                positiveButtonCallback = {
                    viewModel.logEvent(AnalyticsEvent.ADD_MASK_CANCEL)
                    viewModel.logout()
                },
                positiveButtonLabel = getString(R.string.Global_Logout_Yes_Text),
                titleResId = R.string.Global_Logout_Title,
                viewModel = viewModel,
            )
        }
    }
}
