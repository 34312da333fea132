/*
 * An Android activity that hosts a two-destination Compose navigation graph, a machine equipment
 * screen and a component detail screen, both backed by one MachineViewModel. The view model
 * supplies UI state, which is collected as Compose state, and emits one-off events. A
 * LaunchedEffect collects those events and handleEvent turns each into a dialog, an activity
 * launch or a navigation inside the graph. The workflow is started in onCreate and finished by a
 * back press on the main screen, while onResume and remakeServerCall both ask the view model to
 * refresh.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.machine

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.PatientApp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.WorkflowModelEvent
import com.dorvedor.mon.presentation.ui.base.WorkflowModelWorkflow
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash.EquipmentCareSplashActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.componentdetail.ComponentDetailScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo.ReorderInfoActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement.EquipmentReplacementInstructionsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown.ResetCountdownActivity
import com.dorvedor.mon.utils.Transition
import dialog.DialogLauncher
import extensions.LaunchedLifecycleEffect
import extensions.eventsFlow
import extensions.opaqueScreenTransition
import extensions.presentModalMoveOutTransition
import launcher.launch
import navigation.navigateToRoute
import style.ApplyScreenStyle
import theme.LocalAppTheme
import theme.ScreenStyle
import viewmodel.BaseViewModel

class MachineActivity : BaseActivity() {

    private val viewModel: MachineViewModel by viewModels { MachineViewModel.Factory }

    /**
     * Overridden as null, so this activity hands no view model to BaseActivity and keeps its own
     * in viewModel.
     */
    override val baseViewModel: BaseViewModel<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opaqueScreenTransition(2130772024, 2130772023)
        // Pairs with onFinishWorkflow in finishWorkflow, which reports EQUIPMENT_MACHINE_DONE for
        // the same workflow.
        onStartWorkflow(WorkflowModelWorkflow.EQUIPMENT_MACHINE)

        setContent {
            val navController = rememberNavController()

            PatientApp {
                val appTheme = LocalAppTheme.current
                ApplyScreenStyle(appTheme, ScreenStyle.Default)

                NavHost(navController, startDestination = InternalMachine.Screen.Machine.route) {

                    composable(InternalMachine.Screen.Machine.route) {
                        // collectAsState recomposes MachineScreen whenever the view model
                        // publishes a new uiModel.
                        val uiModel by viewModel.uiModel.collectAsState()

                        MachineScreen(
                            uiModel = uiModel,
                            onAction = viewModel::onAction,
                            onBackPress = ::finishWorkflow,
                        )

                        // The screen name is logged through the lifecycle effect tied to this
                        // activity rather than once per composition.
                        LaunchedLifecycleEffect(this@MachineActivity) {
                            viewModel.logScreenName("EquipmentMachineScreen")
                        }
                    }

                    composable(
                        route = InternalMachine.Screen.ComponentDetail.route,
                        arguments = listOf(navArgument("title") { type = NavType.IntType }, navArgument("content") { type = NavType.IntType }),
                    ) {
                        // A missing argument falls back to 0, and 0 is never a valid Android
                        // resource id.
                        val titleRes = it.arguments?.getInt("title") ?: 0
                        val contentRes = it.arguments?.getInt("content") ?: 0

                        // If either id is 0, this destination renders nothing instead of letting
                        // getString(0) throw.
                        if (titleRes != 0 && contentRes != 0) {
                            val title = getString(titleRes)
                            val content = getString(contentRes)

                            // Back pops this detail off the nav stack, and if nothing can be
                            // popped the activity is finished.
                            ComponentDetailScreen(
                                title = title,
                                content = content,
                                onBackPress = { if (!navController.popBackStack()) finish() },
                            )

                            LaunchedLifecycleEffect(this@MachineActivity) {
                                viewModel.logScreenName("EquipmentComponentDetailScreen")
                            }
                        }
                    }
                }
            }

            // Keyed on Unit, so it starts once and collects events for as long as this content
            // stays composed. The navigate lambda captures navController, so ShowComponentDetail
            // routes stay inside this NavHost.
            LaunchedEffect(Unit) {
                eventsFlow(viewModel.eventsFlow) {
                    handleEvent(it) { route -> navController.navigateToRoute(route) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from any activity that handleEvent launched.
        viewModel.refresh()
    }

    private fun finishWorkflow() {
        onFinishWorkflow(WorkflowModelEvent.EQUIPMENT_MACHINE_DONE, this)
        // Applied after the done event is reported, so the exit uses the modal move-out
        // transition.
        presentModalMoveOutTransition(2130772022, 2130772025)
    }

    private fun handleEvent(event: InternalMachine.Event, navigate: (String) -> Unit) {
        when(event) {
            is InternalMachine.Event.ShowPatientErrorDialog -> showPatientErrorDialog(event.message)
            is InternalMachine.Event.LaunchActivity -> launch(Intent(this, event.className), Transition.Push)
            // The Bluetooth setup activity is opened with the INTENT_GO_TO_LAST_STEP extra set to
            // true.
            InternalMachine.Event.PairBluetooth -> launch(Intent(this, BluetoothSetupManualActivity::class.java).putExtra("INTENT_GO_TO_LAST_STEP", true), Transition.Push)
            // Reorder info, reset countdown and replacement instructions open with the Modal
            // transition, while LaunchActivity and PairBluetooth open with Push.
            InternalMachine.Event.ShowReorderEquipmentInfo -> launch(Intent(this, ReorderInfoActivity::class.java), Transition.Modal)
            InternalMachine.Event.ShowResetCountdown -> launch(Intent(this, ResetCountdownActivity::class.java), Transition.Modal)
            InternalMachine.Event.ShowReplaceEquipmentInstructions -> launch(Intent(this, EquipmentReplacementInstructionsActivity::class.java), Transition.Modal)
            is InternalMachine.Event.ShowComponentDetail -> navigate(event.route)
            // R.string.no_internet serves as both the dialog title and the ok button label.
            InternalMachine.Event.NoInternet -> DialogLauncher.showDialog(this, getString(R.string.no_internet),  getString(R.string.no_internet_msg), ok = R.string.no_internet, bindMockViewModel = viewModel)
            // This branch calls startActivity directly, so unlike the other launches it passes no
            // Transition.
            InternalMachine.Event.ShowEquipmentSplash -> startActivity(Intent(this, EquipmentCareSplashActivity::class.java))
        }
    }

    /**
     * A retried server call reuses the same refresh path as onResume.
     */
    override fun remakeServerCall() {
        viewModel.refresh()
    }
}
