/*
 * Renders the My Options destination from the view model's state and keeps the host's shared
 * title, loading and snackbar offset states in step with it. Each composition writes the title,
 * gets the view model from the activity and starts a one-time effect that runs MyOptionsEffect on
 * the main thread. The collected uiState is a Resource. Only Success composes any content: an
 * optional dialog and one of three screens chosen by the user experience type. Loading, Error and
 * Idle only set the shared loading flag.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsScreenV1
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsScreenV2
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsScreenV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.Resource
import theme.Dimens

/**
 * Top-level composable for the My Options navigation destination.
 *
 * Observes [MyOptionsViewModel.uiState] and delegates to the appropriate screen variant
 * (flat settings, structured list, or structured grid) based on the user's experience type.
 * It also publishes the screen title and the loading flag to the hosting activity.
 */
internal class TherapyControlNavContent(
    private val activity: TherapyControlActivity,
    private val snackbarOffsetTargetState: MutableState<Dp>,
    private val titleState: MutableState<String>,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
    private val pushTransitionNavHost: NavGraphBuilder,
    private val isLoadingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedContentScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry
    ) {
        // Written on every recomposition of this destination, so the host's title follows this
        // screen whenever it is shown.
        titleState.value = stringResource(R.string.rm2_generic_mon_my_options)

        // rememberSaveable keeps this flag across activity recreation; it is handed to
        // MyOptionsEffect rather than read here.
        val isInitialized = rememberSaveable { mutableStateOf(false) }
        // Scoped to the activity rather than to the back stack entry
        val viewModelDelegate = activity.createViewModel<MyOptionsViewModel> { MyOptionsViewModel.factory }
        // The delegate itself goes to the effect and analytics helpers, while viewModel reads its
        // value for direct calls and method references.
        val viewModel by viewModelDelegate

        // Keyed on Unit, this starts once when the destination enters composition and is cancelled
        // when it leaves, not on each recomposition.
        LaunchedEffect(Unit) {
            // The view model sends its events from other threads; they navigate on the main one.
            withContext(Dispatchers.Main.immediate) {
                // MyOptionsEffect runs inside this effect's coroutine, so it ends with the effect.
                MyOptionsEffect(isInitialized, viewModelDelegate, activity, navController, snackbarHostState, coroutineScope, pushTransitionNavHost)(this)
            }
        }

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause while the activity is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Only the Success branch composes UI; the other states leave the destination blank apart
        // from the loading flag.
        when (val currentUiState = uiState) {
            is Resource.Success -> {
                val uiModel = currentUiState.data
                // The screens below read isLoadingState.value back, so they and the host see the
                // same loading value.
                isLoadingState.value = uiModel.isLoading

                // A non-null dialog is drawn above the screen; once the model's dialog becomes
                // null, the dialog leaves composition.
                @Suppress("KotlinConstantConditions")
                uiModel.dialog?.let { dialog ->
                    val dialogAction = AnalyticsDialogLambda(activity, viewModelDelegate)

                    MyOptionsDialog(
                        dialog = dialog,
                        viewModel = viewModel,
                        onAnalyticsDialogEvent = dialogAction
                    )
                }

                // Flat maps to MyOptionsScreenV1, Structured Grid to V2 and Structured List to V3.
                // Only the List screen also gets isModified, ptcsState and bottomSheetState, and
                // V1 is given no discard callback.
                when (val userExperience = uiModel.userExperience) {
                    UiModel.UserExperience.Flat -> {
                        // Each branch's Unit-keyed effect logs once when that branch enters
                        // composition, so switching to another type and back logs again.
                        LaunchedEffect(Unit) { logMyOptionsScreen3(viewModelDelegate) }

                        MyOptionsScreenV1(
                            uiModel.sections,
                            isLoadingState.value,
                            Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
                            ControlUpdateRef4(viewModel),
                            ApplyChangesRef5(viewModel),
                            NavigateBackRef6(viewModel),
                            AnalyticsEventLambda7(viewModelDelegate),
                            remember(snackbarOffsetTargetState) {
                                // Remembered with the state object as key, so the same callback is
                                // reused across recompositions until a different state object is
                                // passed in.
                                SnackbarOffsetLambda8(
                                    snackbarOffsetTargetState
                                )
                            }
                        )
                    }

                    is UiModel.UserExperience.Structured -> {
                        when (userExperience.structureType) {
                            UiModel.UserExperience.Structured.StructureType.Grid -> {
                                LaunchedEffect(Unit) { logGridOverviewSummary9(viewModelDelegate) }

                                // Grid and List pass onControlSelected for clicks, where the Flat
                                // screen uses ControlUpdateRef4.
                                MyOptionsScreenV2(
                                    uiModel.sections,
                                    isLoadingState.value,
                                    Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
                                    onControlClick = viewModel::onControlSelected,
                                    onApplyButtonClick = ApplyChangesRef5(viewModel),
                                    onDiscardButtonClick = viewModel::onDiscardChanges,
                                    onNavigateBack = NavigateBackRef6(viewModel),
                                    onAnalyticsEvent = AnalyticsEventLambda7(viewModelDelegate),
                                    onUpdateSnackbarOffset = remember(snackbarOffsetTargetState) { SnackbarOffsetLambda8(snackbarOffsetTargetState) },
                                )
                            }

                            UiModel.UserExperience.Structured.StructureType.List -> {
                                LaunchedEffect(Unit) { LogScreenEffect(viewModelDelegate)() }

                                MyOptionsScreenV3(
                                    uiModel.sections,
                                    isLoadingState.value,
                                    uiModel.isModified,
                                    uiModel.ptcsState,
                                    uiModel.bottomSheetState,
                                    Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
                                    onClick = viewModel::onControlSelected,
                                    onApplyButtonClick = ApplyChangesRef5(viewModel),
                                    onDiscardButtonClick = viewModel::onDiscardChanges,
                                    onNavigateBack = NavigateBackRef6(viewModel),
                                    onAnalyticsEvent = AnalyticsEventLambda7(viewModelDelegate),
                                    onPtcsEnabledChanged = viewModel::onPtcsEnabledChanged,
                                    onPtcsBottomSheetAction = viewModel::onPtcsBottomSheetAction,
                                    onUpdateSnackbarOffset = remember(snackbarOffsetTargetState) { SnackbarOffsetLambda8(snackbarOffsetTargetState) },
                                )
                            }
                        }
                    }
                }
            }

            // Loading does not keep the previous content: the screen and dialog leave composition
            // until Success arrives again.
            Resource.Loading -> {
                isLoadingState.value = true
            }

            is Resource.Error, Resource.Idle -> {
                // Error and Idle clear the loading flag, so the host stops showing loading even
                // though nothing is rendered here.
                isLoadingState.value = false
            }
        }
    }
}
