/*
 * Runs a two-step Compose flow inside one activity, a splash destination followed by an
 * instructions destination. The splash screen's continue press is handed to the view model, and
 * the move to the instructions happens only when an event arrives on the view model's eventsFlow.
 * Back on the splash, or done on the instructions, finishes the activity, while back on the
 * instructions pops to the splash. Each destination logs its own screen name through a lifecycle
 * effect tied to this activity.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.replacement

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import navigation.navigateTo
import statusbar.StatusBarColor
import style.BarStyle
import style.LocalAppColors
import theme.AppTheme
import utils.EventBusUtil
import utils.LifecycleEffect
import utils.collectEvents
import viewmodel.BaseViewModel

class EquipmentReplacementInstructionsActivity : BaseActivity() {
    private val viewModel: EquipmentReplacementInstructionsViewModel by viewModels { EquipmentReplacementInstructionsViewModel.factory }

    override val baseViewModel: BaseViewModel<*>
        get() = viewModel

    override fun remakeServerCall() {
        // Not needed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBusUtil.setScreenTransition(this, R.anim.slide_in_right, R.anim.former_screen_slide_out_left)

        setContent {
            val navController = rememberNavController()
            AppTheme {
                val colors = LocalAppColors.current
                StatusBarColor(colors, BarStyle.Default)
                // The start route string must match the first composable's route exactly, or the
                // NavHost has no start screen.
                NavHost(navController, startDestination = "SPLASH_ROUTE") {
                    composable("SPLASH_ROUTE") {
                        EquipmentReplacementSplashScreen(
                            onBackPressed = { finish() },
                            onContinuePress = viewModel::onShowInstructions
                        )

                        LifecycleEffect(this@EquipmentReplacementInstructionsActivity) {
                            viewModel.logScreenName("EquipmentReplacementInstructionsSplashScreen")
                        }
                    }
                    // The lambda parameter is the full width, so the screen enters from the right
                    // edge and, when popped, slides back out to the right.
                    composable(
                        "INSTRUCTIONS_ROUTE",
                        enterTransition = { slideInHorizontally { it } },
                        popExitTransition = { slideOutHorizontally { it } }
                    ) {
                        EquipmentReplacementInstructionsScreen(
                            onBackPressed = { navController.popBackStack() },
                            onDonePress = { finish() }
                        )

                        LifecycleEffect(this@EquipmentReplacementInstructionsActivity) {
                            viewModel.logScreenName("EquipmentReplacementInstructionsScreen")
                        }
                    }
                }
            }

            // Keying on Unit starts collection once, not on every recomposition. It sits outside
            // NavHost, so it keeps running whichever destination is showing.
            LaunchedEffect(Unit) {
                // Each event from the view model opens the instructions
                collectEvents(this@EquipmentReplacementInstructionsActivity, viewModel.eventsFlow) {
                    // This route string must stay in step with the instructions route declared
                    // above.
                    navController.navigateTo("INSTRUCTIONS_ROUTE")
                }
            }
        }
    }
}
