/*
 * Hosts the achievements list and the earned screen in one Compose tree. The visible route is held
 * in Compose state and copied from viewModel.currentScreen after each ViewModel navigation call.
 * The UI state and the earned data are collected as lifecycle-aware state. Errors and the
 * notification-cleared signal are handled through collectWhenStarted.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.presentation.UiState
import theme.ComposeScaffold

/**
 * The profile's "My achievements": the list ([MyAchievementsScreen]) and an achievement's earned
 * screen ([AchievementEarnedScreen]). Started with EXTRA_ACHIEVEMENT_DATA (an achievement push) it
 * opens on the earned screen, clears the push's notification, and closes once Done is pressed and
 * the notification is cleared.
 */
class MyAchievementsActivity : BaseActivity() {
    /**
     * viewModels keeps the ViewModel across configuration changes, so the route and data survive a
     * rotation.
     */
    private val viewModel: MyAchievementsViewModel by viewModels { MyAchievementsViewModel.Factory }
    override val baseViewModel get() = viewModel

    /**
     * Compose state, so assigning it re-runs AnimatedContent and switches screens. onCreate
     * replaces the initial value.
     */
    private var screen by mutableStateOf(NavigationRoute.MY_ACHIEVEMENTS)

    @OptIn(ExperimentalSharedTransitionApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the route the ViewModel holds, for example the earned screen after a rotation
        // or when started from a push.
        screen = viewModel.currentScreen
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val earned by viewModel.achievementEarnedData.collectAsStateWithLifecycle()
                ComposeScaffold {
                    SharedTransitionLayout {
                        // Each route's content receives this AnimatedContent scope as its
                        // animatedVisibilityScope, for transitions inside SharedTransitionLayout.
                        AnimatedContent(screen, label = "achievements") { route ->
                            when (route) {
                                // data stays null unless the state is Success, and the spinner
                                // shows only for Loading. After a press the route is re-read from
                                // the ViewModel.
                                NavigationRoute.MY_ACHIEVEMENTS -> MyAchievementsScreen(
                                    data = (state as? UiState.Success)?.data,
                                    onAchievementPress = {
                                        viewModel.onAchievementClicked(it)
                                        screen = viewModel.currentScreen
                                    },
                                    isLoading = state == UiState.Loading,
                                    onBackPressed = ::onHandleBackPress,
                                    animatedVisibilityScope = this,
                                )
                                // Displaying the screen logs the earned event and clears the push
                                // notification; the clear later ends the activity through the
                                // collector below.
                                NavigationRoute.ACHIEVEMENT_EARNED -> AchievementEarnedScreen(
                                    achievementData = earned,
                                    isFromServerNotification = viewModel.fromServerNotification,
                                    onScreenDisplayed = {
                                        viewModel.logAchievementEarnedEvent()
                                        viewModel.clearAchievementEarnedNotification()
                                    },
                                    onDoneButtonTap = viewModel::onDoneButtonPress,
                                    onBackPress = ::onHandleBackPress,
                                    animatedVisibilityScope = this,
                                )
                            }
                        }
                    }
                }
            }
        })
        // The Compose screens are drawn without BaseActivity's toolbar.
        toolbar?.visibility = View.GONE
        // When the flow emits NOTIFICATION_CLEARED, the activity finishes.
        collectWhenStarted(viewModel.showLoadingDialogEvent) { if (it == ServerEvent.NOTIFICATION_CLEARED) finish() }
        // Any Error state opens the patient error dialog, and dismissing the dialog calls
        // resetUiState.
        collectWhenStarted(viewModel.uiState) { state ->
            if (state is UiState.Error) showPatientErrorDialog(ErrorMessage(message = state.message)) { viewModel.resetUiState() }
        }
        // The list is fetched network-first only when starting on the list. An activity opened on
        // the earned screen does not load it.
        if (screen == NavigationRoute.MY_ACHIEVEMENTS) viewModel.loadMyAchievements(CachePolicy.NetworkFirst)
    }

    /** Back from an achievement opened from the list goes to the list; else the screen closes. */
    override fun onHandleBackPress() {
        // Only an achievement opened from the list goes back to the list. One opened from a push
        // falls through to the default back handling.
        if (screen == NavigationRoute.ACHIEVEMENT_EARNED && !viewModel.fromServerNotification) {
            viewModel.navigateToMyAchievements()
            screen = viewModel.currentScreen
        } else {
            super.onHandleBackPress()
        }
    }

    /**
     * A retry reloads the list network-first.
     */
    override fun remakeServerCall() = viewModel.loadMyAchievements(CachePolicy.NetworkFirst)
}
