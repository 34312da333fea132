package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.TherapyControlToolbar
import kotlinx.coroutines.CoroutineScope

/**
 * The frame of therapy control: the toolbar with its title, progress and snackbar around the
 * navigation between therapy control, My Options and the control detail (back goes through
 * NavigationHandler).
 */
@Composable
internal fun TherapyControlScreen(
    therapyControlActivity: TherapyControlActivity,
    composeView: ComposeView,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    backgroundColor: Color,
    snackbarOffset: Dp,
    onSnackbarOffsetChange: (Dp) -> Unit,
    snackbarMessage: String?,
    onSnackbarMessageChange: (String?) -> Unit,
    showSnackbar: Boolean,
    onShowSnackbarChange: (Boolean) -> Unit,
    isThemeMutable: Boolean,
    onThemeMutableChange: (Boolean) -> Unit,
) {
    val title = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val snackbarOffsetTarget = remember { mutableStateOf(snackbarOffset) }
    LaunchedEffect(snackbarOffsetTarget.value) { onSnackbarOffsetChange(snackbarOffsetTarget.value) }
    LaunchedEffect(showSnackbar, snackbarMessage) {
        // The flag is cleared only once the snackbar is gone: clearing a key restarts this effect.
        if (showSnackbar && snackbarMessage != null) {
            snackbarHostState.showSnackbar(snackbarMessage)
            onShowSnackbarChange(false)
            onSnackbarMessageChange(null)
        }
    }
    // A start route of the intent (My Options, or PTCS learn more: My Options with its PTCS sheet) opens once over therapy control.
    val startRoute = remember { mutableStateOf(therapyControlActivity.startRoute()) }
    TherapyControlToolbar(
        backgroundColor = backgroundColor,
        title = title.value,
        isLoading = isLoading.value,
        snackbarHostState = snackbarHostState,
        snackbarOffset = snackbarOffset,
        onNavigateBack = NavigationHandler(composeView, navController, therapyControlActivity),
    ) { paddingValues ->
        // My Options and the control detail lie below the bar; therapy control keeps its full-bleed header.
        val belowTheBar = Modifier.padding(top = paddingValues.calculateTopPadding())
        NavHost(navController, startDestination = NavigationRoute.THERAPY_CONTROL.name) {
            val graph = this
            composable(NavigationRoute.THERAPY_CONTROL.name) {
                LaunchedEffect(Unit) {
                    if (startRoute.value != null) navController.navigate(NavigationRoute.MY_OPTIONS.name)
                    startRoute.value = null
                }
                TherapyControlContent(therapyControlActivity, paddingValues, title, isLoading, snackbarOffsetTarget)(this, it)
            }
            composable(NavigationRoute.MY_OPTIONS.name) {
                Box(belowTheBar) {
                    TherapyControlNavContent(
                        therapyControlActivity, snackbarOffsetTarget, title, navController, snackbarHostState, coroutineScope, graph, isLoading
                    )(this@composable, it)
                }
            }
            composable("${NavigationRoute.MY_OPTIONS_CONTROL_DETAIL.name}/{id}") {
                Box(belowTheBar) {
                    MyOptionsControlDetailContent(
                        therapyControlActivity, navController, snackbarHostState, coroutineScope, graph, title, isLoading, snackbarOffsetTarget
                    )
                }
            }
        }
    }
}
