/*
 * Backs the achievements screens: it loads the achievement list into a UiState flow, keeps which
 * of two routes is shown, and holds the achievement opened in the earned view. When started with
 * saved achievement data, it opens the earned view at once and treats the visit as coming from a
 * server notification. Clearing that notification sets a pending event, and the loading-dialog
 * flow publishes that event only after the done button is pressed. The server reply and the done
 * press can arrive in either order, and each checks the other, so the dialog ends on
 * NOTIFICATION_CLEARED either way.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.data.repository.base.CachePolicy as FetchPolicy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.presentation.toUiState as asUiState
import com.dorvedor.mon.data.repository.shared.ServerNotificationRepository
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/**
 * savedStateHandle has no default, so the Factory below has to supply it. The server notification
 * repository is registered next to the default ones, and clearAchievementEarnedNotification later
 * reads it from repositoryMap.
 */
class MyAchievementsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<MyAchievementsRepository>(
    MyAchievementsRepository::class.java,
    appComponent,
    SharedId.SERVER_NOTIFICATION,
    *defaultSharedIds(),
) {
    /**
     * This is set to true in initFromSavedHandle and picks which analytics event
     * logAchievementEarnedEvent sends.
     */
    var fromServerNotification = false
    /**
     * Once set, this is never reset, so every later server reply publishes the dialog event again.
     */
    private var isDoneButtonClicked = false

    /**
     * Starts as Idle, becomes Loading on each load and then the repository result; resetUiState
     * clears only Error.
     */
    private val _uiState = MutableStateFlow<UiState<MyAchievementsData>>(UiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * Stays null until an achievement is restored or clicked; the clear and log methods do nothing
     * while it is null.
     */
    private val _achievementEarnedData = MutableStateFlow<AchievementData?>(null)
    val achievementEarnedData = _achievementEarnedData.asStateFlow()

    var currentScreen = NavigationRoute.MY_ACHIEVEMENTS

    private val _showLoadingDialogEvent = MutableStateFlow<ServerEvent?>(null)
    val showLoadingDialogEvent = _showLoadingDialogEvent.asStateFlow()

    /**
     * Stays null until a notification id is found to clear, so pressing done before that publishes
     * null.
     */
    private var notificationClearedEvent: ServerEvent? = null

    init {
        initFromSavedHandle()
    }

    /**
     * Runs after both the done press and the server reply, so whichever comes second publishes the
     * final value. For example, pressing done while the reply is outstanding publishes
     * PENDING_NOTIFICATION_RESPONSE, and the reply then publishes NOTIFICATION_CLEARED.
     */
    private fun checkShowLoadingDialog() {
        if (isDoneButtonClicked) {
            _showLoadingDialogEvent.update { notificationClearedEvent }
        }
    }

    private fun initFromSavedHandle() {
        // Open the earned achievement directly when started with its data
        savedStateHandle.get<AchievementData>("EXTRA_ACHIEVEMENT_DATA")?.let { data ->
            fromServerNotification = true
            _achievementEarnedData.update { data }
            currentScreen = NavigationRoute.ACHIEVEMENT_EARNED
        }
    }

    fun clearAchievementEarnedNotification() {
        _achievementEarnedData.value?.let { data ->
            data.notificationId?.let { notificationId ->
                notificationClearedEvent = ServerEvent.PENDING_NOTIFICATION_RESPONSE
                (repositoryMap.get(SharedId.SERVER_NOTIFICATION) as ServerNotificationRepository).sendNotificationAction(
                    notificationId,
                    NotificationAction.ACHIEVEMENT_EARNED, true
                ) { response ->
                    Logger.log(
                        "com.dorvedor.mon.net",
                        "Clearing notification [$notificationId] ${if (response.isSuccessful) "succeeded" else "failed"}",
                        null
                    )
                    // Set whether the response succeeded or failed; only the log text shows the
                    // difference.
                    notificationClearedEvent = ServerEvent.NOTIFICATION_CLEARED
                    checkShowLoadingDialog()
                }
            }
        }
    }

    fun loadMyAchievements(fetchPolicy: FetchPolicy) {
        _uiState.update {
            UiState.Loading
        }

        // Loading is set before this launch, so observers see it before the request starts.
        viewModelScope.launch(mainDispatcher) {
            val result = repository.requestMyAchievements(fetchPolicy)
            _uiState.update {
                result.asUiState()
            }
        }
    }

    /**
     * Logs only when the earned achievement carries a notification id, and sends that id as the
     * achievement parameter.
     */
    fun logAchievementEarnedEvent() {
        _achievementEarnedData.value?.let { achievementData ->
            achievementData.notificationId?.let { notificationId ->
                logEvent(
                    event = if (fromServerNotification) AnalyticsEvent.ACHIEVEMENT_EARNED else AnalyticsEvent.ACHIEVEMENT_SHOWN,
                    params = mapOf(
                        AnalyticsEvent.Param.ACHIEVEMENT.paramName to notificationId
                    )
                )
            }
        }
    }

    fun navigateToMyAchievements() {
        currentScreen = NavigationRoute.MY_ACHIEVEMENTS
    }

    fun onAchievementClicked(achievementData: AchievementData) {
        _achievementEarnedData.update { achievementData }
        currentScreen = NavigationRoute.ACHIEVEMENT_EARNED
    }

    fun onDoneButtonPress() {
        isDoneButtonClicked = true
        checkShowLoadingDialog()
    }

    fun resetUiState() {
        // Loading and loaded states are left as they are.
        if (_uiState.value is UiState.Error) {
            _uiState.update { UiState.Idle }
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Uses the default app component and the Main dispatcher; the handle comes from
                // the creation extras.
                MyAchievementsViewModel(savedStateHandle = createSavedStateHandle())
            }
        }
    }
}
