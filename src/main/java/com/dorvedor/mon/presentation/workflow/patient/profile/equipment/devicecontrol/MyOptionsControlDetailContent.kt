/*
 * Draws the control detail destination from the My Options view model. It starts MyOptionsEffect
 * once to handle the view model's events, then recomposes on uiState and draws nothing until that
 * state is a Success. It writes the frame's progress and title states, which the surrounding
 * toolbar reads, and shows any pending dialog. Updates, subcontrol clicks, apply and back go
 * straight to the view model.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.MyOptionsViewModel.UiModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsControlDetailScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions.MyOptionsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.Resource
import theme.Dimens

/**
 * The control detail destination: the control that My Options' grid or list chose (the view
 * model's selected control) with its subcontrols; its events are handled as My Options' are.
 */
@Composable
internal fun MyOptionsControlDetailContent(
    activity: TherapyControlActivity,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    graph: NavGraphBuilder,
    titleState: MutableState<String>,
    isLoadingState: MutableState<Boolean>,
    snackbarOffsetTargetState: MutableState<Dp>,
) {
    // The delegate is kept as well as read, because the effect and the analytics lambdas take the
    // delegate itself.
    val viewModelDelegate = activity.createViewModel<MyOptionsViewModel> { MyOptionsViewModel.factory }
    val viewModel by viewModelDelegate
    // The settings were read by My Options: this destination only collects the events.
    val isInitialized = remember { mutableStateOf(true) }
    // Runs once while this destination is in composition; Main.immediate lets the effect start
    // without waiting for another main-thread dispatch.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Main.immediate) {
            MyOptionsEffect(isInitialized, viewModelDelegate, activity, navController, snackbarHostState, coroutineScope, graph)(this)
        }
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Loading and error states return before anything is drawn.
    val uiModel = (uiState as? Resource.Success)?.data ?: return
    // Written during composition into the frame's state, so the toolbar shows this screen's
    // progress.
    isLoadingState.value = uiModel.isLoading
    uiModel.dialog?.let { MyOptionsDialog(dialog = it, viewModel = viewModel, onAnalyticsDialogEvent = AnalyticsDialogLambda(activity, viewModelDelegate)) }
    // Without a structured experience or a selected control, only the dialog, if there is one, is
    // drawn.
    val selectedControl = (uiModel.userExperience as? UiModel.UserExperience.Structured)?.selectedControl ?: return
    titleState.value = resources.stringResource(selectedControl.labelStringKey)
    // The subcontrols are every control of every group in every section, in order. For example,
    // two sections with one group of three controls each give six. The list is not narrowed to the
    // selected control.
    MyOptionsControlDetailScreen(
        selectedControl = selectedControl,
        subcontrols = kotlinx.collections.immutable.persistentListOf<UiModel.Section.ControlGroup.Control>()
            .addAll(uiModel.sections.flatMap { section -> section.controlGroups.flatMap { it.controls } }),
        isLoading = uiModel.isLoading,
        isModified = uiModel.isModified,
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
        onControlUpdate = viewModel::onControlUpdate,
        onSubcontrolClick = viewModel::onControlSelected,
        onApplyButtonClick = ApplyChangesRef5(viewModel),
        onAnalyticsEvent = AnalyticsEventLambda7(viewModelDelegate),
        onUpdateSnackbarOffset = SnackbarOffsetLambda8(snackbarOffsetTargetState),
        onNavigateBack = NavigateBackRef6(viewModel),
    )
}
