/*
 * Composable content for the therapy control destination. Each composition sets the shared title,
 * gets an activity-scoped TherapyControlViewModel and collects its UI state with lifecycle
 * awareness. A success state sets the loading flag and snackbar offset, shows the optional dialog
 * and the screen, and starts one collector of the view model's events. Loading, error and idle
 * states only toggle the loading flag. The title, loading and offset states belong to the caller
 * and are written here during composition.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlDialog
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.therapycontrol.TherapyControlScreen
import resource.Resource

class TherapyControlContent(
    private val activity: TherapyControlActivity,
    private val paddingValues: PaddingValues,
    private val titleState: MutableState<String>,
    private val isLoadingState: MutableState<Boolean>,
    private val snackbarOffsetTargetState: MutableState<Dp>
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        titleState.value = stringResource(id = R.string.device_controls_title)

        // View model scoped to the activity's store, created by its own factory
        val viewModelLazy = ViewModelLazy(
            TherapyControlViewModel::class,
            { activity.viewModelStore },
            { TherapyControlViewModel.factory },
            { activity.defaultViewModelCreationExtras }
        )
        // The store lookup and factory run on the first read. Because the store belongs to the
        // activity, recompositions and other destinations get the same instance.
        val viewModel by viewModelLazy
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the screen name is logged once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            logScreenName(viewModelLazy)
        }

        when (val state = uiState) {
            is Resource.Success -> {
                val uiModel = state.value
                isLoadingState.value = uiModel.isLoading
                // Copied on every successful recomposition, so the snackbar offset follows the
                // current bottom padding.
                snackbarOffsetTargetState.value = paddingValues.calculateBottomPadding()

                uiModel.dialog?.let {
                    TherapyControlDialog(it, viewModel, AlertDialogHandler(activity, viewModelLazy))
                }

                // Keyed on the activity, so the collector starts when the success branch first
                // composes. It is cancelled if that branch leaves composition, for example when
                // the state turns to Loading.
                LaunchedEffect(activity) {
                    viewModel.eventFlow.collect { TherapyControlEventHandler(activity)(it) }
                }

                TherapyControlScreen(
                    therapyState = uiModel.therapyState,
                    modifier = Modifier.fillMaxSize(),
                    onTherapyChange = OnTherapyChangeReference(viewModel),
                    onOptionsClick = OnOptionsClickReference(viewModel),
                    onAnalyticsEvent = AnalyticsEventHandler(viewModelLazy)
                )
            }
            Resource.Loading -> isLoadingState.value = true
            is Resource.Error, Resource.Idle -> isLoadingState.value = false
            else -> Unit
        }
    }
}
