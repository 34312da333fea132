/*
 * Hosts a three-destination Compose navigation graph (overview, reorder, replacement) inside one
 * activity. Each destination builds its own view model, draws its screen from that model's uiModel
 * state, logs its screen name through a lifecycle-bound effect, and collects the model's one-off
 * events. The events go to one of three handleEvent overloads, chosen by event type. Overview
 * events push the reorder or replacement destination. Reorder and replacement events show a
 * cancel-confirmation dialog or an error dialog, or pop the back stack, finishing the activity
 * when nothing is left to pop.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dorvedor.mon.presentation.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.InternalOverview
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.OverviewScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.overview.OverviewViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder.InternalReorder
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder.ReorderScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.reorder.ReorderViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement.InternalReplacement
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement.ReplacementScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.replacement.ReplacementViewModel
import common.LifecycleLaunchedEffect
import common.applyCloseTransition
import common.applyOpenTransition
import dialog.showConfirmationDialog
import systembar.SetStatusBarColor
import systembar.StatusBarColor
import theme.AppTheme
import viewmodel.BaseViewModel
import viewmodel.createViewModel

class MyScheduleActivity : BaseActivity() {

    /**
     * Left empty because the activity declares no base view model of its own, so it has no server
     * call to repeat.
     */
    override fun remakeServerCall() {
        // nothing to redo
    }

    /**
     * Null because state lives in the per-destination view models created inside the navigation
     * graph below.
     */
    override val baseViewModel: BaseViewModel<*>? = null

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These integers are passed as they stand; finish reuses the second one, paired with a
        // different value, for its close transition.
        applyOpenTransition(
            2130772026,
            2130772016,
        )

        setContent {
            // One controller, remembered across recompositions, is shared by every destination so
            // that each can navigate or pop the same back stack.
            val navController = rememberNavController()

            AppTheme {
                SetStatusBarColor(StatusBarColor.WHITE)

                // Overview is the start destination, so popping from reorder or replacement
                // normally lands back on it.
                NavHost(
                    navController = navController,
                    startDestination = InternalMySchedule.Screen.Overview.route,
                ) {
                    composable(InternalMySchedule.Screen.Overview.route) {
                        // Unlike the other two destinations, which use viewModel with a factory,
                        // this one goes through createViewModel with OverviewViewModel.Factory.
                        val viewModel by createViewModel<OverviewViewModel> {
                            OverviewViewModel.Factory
                        }
                        // collectAsStateWithLifecycle only collects while the lifecycle is at
                        // least STARTED, so the screen stops receiving updates in the background.
                        val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

                        // The back press on this first screen closes the whole activity directly
                        // instead of going through the navigation controller.
                        OverviewScreen(
                            uiModel = uiModel,
                            onAction = viewModel::onAction,
                            onBackPress = ::finish,
                        )

                        LifecycleLaunchedEffect(this@MyScheduleActivity) {
                            viewModel.logScreenName()
                        }

                        // Keyed on Unit, this collector starts once when the destination enters
                        // composition and is cancelled when it leaves.
                        LaunchedEffect(Unit) {
                            viewModel.eventsFlow.collect {
                                // The navigate lambda maps a Screen to a call with its route, so
                                // handleEvent stays independent of the controller.
                                handleEvent(
                                    event = it,
                                    navigate = { screen -> navController.navigate(screen.route) }
                                )
                            }
                        }
                    }
                    composable(InternalMySchedule.Screen.Reorder.route) {
                        val viewModel: ReorderViewModel = viewModel(
                            factory = ReorderViewModel.Factory
                        )
                        val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

                        ReorderScreen(
                            uiModel = uiModel,
                            onAction = viewModel::onAction,
                        )

                        LifecycleLaunchedEffect(this@MyScheduleActivity) {
                            viewModel.logScreenName()
                        }

                        LaunchedEffect(Unit) {
                            viewModel.eventsFlow.collect {
                                handleEvent(
                                    event = it,
                                    onAction = viewModel::onAction,
                                    popBackStack = { if (!navController.popBackStack()) finish() }
                                )
                            }
                        }
                    }
                    composable(InternalMySchedule.Screen.Replacement.route) {
                        val viewModel: ReplacementViewModel = viewModel(
                            factory = ReplacementViewModel.Factory
                        )
                        val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

                        ReplacementScreen(
                            uiModel = uiModel,
                            onAction = viewModel::onAction,
                        )

                        LifecycleLaunchedEffect(this@MyScheduleActivity) {
                            viewModel.logScreenName()
                        }

                        LaunchedEffect(Unit) {
                            viewModel.eventsFlow.collect {
                                handleEvent(
                                    event = it,
                                    onAction = viewModel::onAction,
                                    popBackStack = { if (!navController.popBackStack()) finish() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * super.finish runs first, and the close transition is applied right after it.
     */
    override fun finish() {
        super.finish()

        applyCloseTransition(
            2130772016,
            2130772021,
        )
    }

    /**
     * Maps each overview event to a destination. The when has no else branch, so a new event type
     * will not compile until it is handled here.
     */
    internal fun handleEvent(
        event: InternalOverview.Event,
        navigate: (InternalMySchedule.Screen) -> Unit,
    ) {
        when (event) {
            InternalOverview.Event.ShowReplacement ->
                navigate(InternalMySchedule.Screen.Replacement)

            InternalOverview.Event.ShowReorder ->
                navigate(InternalMySchedule.Screen.Reorder)
        }
    }

    /**
     * Kotlin picks this overload from the static event type, so the reorder collector always lands
     * here.
     */
    private fun handleEvent(
        event: InternalReorder.Event,
        onAction: (InternalReorder.Action) -> Unit,
        popBackStack: () -> Unit,
    ) {
        when (event) {
            // Only the OK button feeds ConfirmCancel back into the view model, which then decides
            // what follows. No action is passed for the keep-editing button.
            InternalReorder.Event.ShowCancelEdit ->
                showConfirmationDialog(
                    getDialogMessage = getString(R.string.modififactor_one_button_message_cancel),
                    getDialogTitle = getString(R.string.text_label_cancel_edit),
                    getDialogOkBtn = getString(R.string.button_text_confirm_cancel),
                    onOkClick = {
                        onAction(InternalReorder.Action.ConfirmCancel)
                    },
                    getDialogCancelBtn = getString(R.string.button_text_keep_editing),
                )

            is InternalReorder.Event.ShowPatientErrorDialog ->
                showPatientErrorDialog(event.data)

            // The lambda supplied by the destination decides whether this pops the stack or
            // finishes the activity.
            InternalReorder.Event.NavigateBack -> {
                popBackStack()
            }
        }
    }

    /**
     * Mirrors the reorder handler with replacement types; a change to one is usually needed in the
     * other.
     */
    private fun handleEvent(
        event: InternalReplacement.Event,
        onAction: (InternalReplacement.Action) -> Unit,
        popBackStack: () -> Unit,
    ) {
        when (event) {
            // Uses the same strings and dialog as the reorder screen's cancel confirmation, but
            // sends the replacement model's ConfirmCancel.
            InternalReplacement.Event.ShowCancelEdit ->
                showConfirmationDialog(
                    getDialogMessage = getString(R.string.modififactor_one_button_message_cancel),
                    getDialogTitle = getString(R.string.text_label_cancel_edit),
                    getDialogOkBtn = getString(R.string.button_text_confirm_cancel),
                    onOkClick = {
                        onAction(InternalReplacement.Action.ConfirmCancel)
                    },
                    getDialogCancelBtn = getString(R.string.button_text_keep_editing),
                )

            is InternalReplacement.Event.ShowPatientErrorDialog ->
                showPatientErrorDialog(event.data)

            // Delegates to the same pop-or-finish lambda that the replacement destination passes
            // in.
            InternalReplacement.Event.NavigateBack -> {
                popBackStack()
            }
        }
    }
}
