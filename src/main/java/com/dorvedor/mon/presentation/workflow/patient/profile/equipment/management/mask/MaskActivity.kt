/*
 * Shows the mask equipment screen and a component detail screen inside one Compose NavHost, and
 * turns events from MaskViewModel into either navigation within that host or the start of another
 * activity. State flows one way: the view model's uiModel is collected into MaskScreen, user
 * actions go back through viewModel::onAction, and the view model answers on eventsFlow, which
 * handleEvent consumes. onResume calls refresh, so data is reloaded when the user returns from any
 * launched activity. Every close goes through the overridden finish, so the closing slide is
 * applied in one place.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.mask

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.caresplash.EquipmentCareSplashActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.componentdetail.ComponentDetailScreen
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.reorderinfo.ReorderInfoActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement.EquipmentReplacementInstructionsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown.ResetCountdownActivity
import navigation.navigateTo
import systemui.SetVeilian
import systemui.VeilianStyle
import theme.PresentationTheme
import util.LaunchedScreenEffect
import util.observe
import util.overrideCloseTransition
import util.overrideOpenTransition
import viewmodel.BaseViewModel

class MaskActivity : BaseActivity() {
    /**
     * Scoped to the activity, so both NavHost destinations share this one instance and its state.
     */
    private val viewModel by viewModels<MaskViewModel> { MaskViewModel.Factory }

    /**
     * Does nothing here; reloading happens through viewModel.refresh in onResume instead.
     */
    override fun remakeServerCall() = Unit

    /**
     * Returns null, so the base class is given no view model from this activity; MaskViewModel is
     * held only in viewModel.
     */
    override val baseViewModel: BaseViewModel<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the right on entry, mirrored by the left/right pair that finish applies
        // on close.
        overrideOpenTransition(
            this,
            com.dorvedor.mon.presentation.common.R.anim.slide_in_from_right,
            com.dorvedor.mon.presentation.common.R.anim.slide_out_to_left
        )

        setContent {
            // Remembered across recompositions; the back callback and the navigate lambda in the
            // event observer both close over this same controller.
            val navController = rememberNavController()

            PresentationTheme {
                SetVeilian(VeilianStyle.TRANSPARENT)
                NavHost(
                    navController = navController,
                    startDestination = InternalMask.Screen.Mask.route
                ) {
                    composable(route = InternalMask.Screen.Mask.route) {
                        // Collection runs only while the lifecycle is at least STARTED, and each
                        // new uiModel recomposes MaskScreen.
                        val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

                        // Passing ::finish means a close from the screen still gets the transition
                        // added in the overridden finish.
                        MaskScreen(
                            uiModel,
                            viewModel::onAction,
                            ::finish
                        )

                        LaunchedScreenEffect(this@MaskActivity) {
                            viewModel.logScreenName("EquipmentMaskScreen")
                        }
                    }

                    composable(
                        route = InternalMask.Screen.ComponentDetail.route,
                        arguments = listOf(
                            navArgument("title") {
                                // Title and content arrive as string resource ids rather than
                                // text, so both are typed as Int and resolved with getString
                                // below.
                                type = NavType.IntType
                            },
                            navArgument("content") {
                                type = NavType.IntType
                            }
                        )
                    ) { backStackEntry ->
                        val titleResId = backStackEntry.arguments?.getInt("title") ?: 0
                        // A missing argument falls back to 0.
                        val contentResId = backStackEntry.arguments?.getInt("content") ?: 0

                        // 0 is never a valid resource id and getString(0) would throw
                        // Resources.NotFoundException, so a missing or zero argument renders
                        // nothing for this destination.
                        if (titleResId != 0 && contentResId != 0) {
                            ComponentDetailScreen(
                                getString(titleResId),
                                getString(contentResId),
                                {
                                    // Closes the activity when there is no earlier destination to go back to
                                    if (!navController.popBackStack()) {
                                        finish()
                                    }
                                }
                            )

                            LaunchedScreenEffect(this@MaskActivity) {
                                viewModel.logScreenName("EquipmentComponentDetailScreen")
                            }
                        }
                    }
                }
            }

            // Keyed on Unit, so the event observer starts once when the content first composes and
            // is not restarted on recomposition.
            LaunchedEffect(Unit) {
                this@MaskActivity.observe(viewModel.eventsFlow) { event ->
                    handleEvent(event) { route ->
                        navController.navigateTo(route)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from each activity started in handleEvent, so
        // changes made there show up here.
        viewModel.refresh()
    }

    /**
     * Takes navigate as a parameter because navController exists only inside the composition,
     * while the other events need only the activity.
     */
    private fun handleEvent(event: InternalMask.Event, navigate: (String) -> Unit) {
        when (event) {
            is InternalMask.Event.ShowPatientErrorDialog ->
                showPatientErrorDialog(event.data)

            is InternalMask.Event.LaunchActivity -> {
                // The target class comes from the event itself; the same right-to-left slide as
                // this activity's own entry is applied.
                startActivity(Intent(this@MaskActivity, event.className))
                overrideOpenTransition(
                    this@MaskActivity,
                    com.dorvedor.mon.presentation.common.R.anim.slide_in_from_right,
                    com.dorvedor.mon.presentation.common.R.anim.slide_out_to_left
                )
            }

            InternalMask.Event.ShowEquipmentSplash -> {
                // Unlike the other launches, no transition override follows this one.
                startActivity(Intent(this@MaskActivity, EquipmentCareSplashActivity::class.java))
            }

            InternalMask.Event.ShowResetCountdown -> {
                startActivity(
                    Intent(
                        this@MaskActivity,
                        ResetCountdownActivity::class.java
                    )
                )
                // The reset countdown, replacement instructions and reorder info activities all
                // open from the bottom rather than from the right.
                overrideOpenTransition(
                    this@MaskActivity,
                    io.dorvedor.la.presentation.resources.R.anim.slide_in_from_bottom,
                    com.dorvedor.mon.presentation.common.R.anim.slide_out_to_bottom
                )
            }

            InternalMask.Event.ShowReplaceEquipmentInstructions -> {
                startActivity(
                    Intent(
                        this@MaskActivity,
                        EquipmentReplacementInstructionsActivity::class.java
                    )
                )
                overrideOpenTransition(
                    this@MaskActivity,
                    io.dorvedor.la.presentation.resources.R.anim.slide_in_from_bottom,
                    com.dorvedor.mon.presentation.common.R.anim.slide_out_to_bottom
                )
            }

            InternalMask.Event.ShowReorderEquipmentInfo -> {
                startActivity(
                    Intent(
                        this@MaskActivity,
                        ReorderInfoActivity::class.java
                    )
                )
                overrideOpenTransition(
                    this@MaskActivity,
                    io.dorvedor.la.presentation.resources.R.anim.slide_in_from_bottom,
                    com.dorvedor.mon.presentation.common.R.anim.slide_out_to_bottom
                )
            }

            is InternalMask.Event.ShowComponentDetail -> {
                // Stays inside this activity: the route carries the title and content ids read by
                // the ComponentDetail destination.
                navigate(event.route)
            }
        }
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so the close slide replaces the default exit animation,
        // whether finish came from MaskScreen or from an empty back stack on the detail screen.
        overrideCloseTransition(
            this,
            com.dorvedor.mon.presentation.common.R.anim.slide_in_from_left,
            com.dorvedor.mon.presentation.common.R.anim.slide_out_to_right
        )
    }
}
