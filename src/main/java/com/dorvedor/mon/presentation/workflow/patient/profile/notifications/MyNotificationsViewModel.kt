/*
 * Holds the notification-preferences screen state and forwards reads and writes of those
 * preferences to MyNotificationsRepository. Both queryNotifications and mutateNotifications set
 * the state flow to Loading, call the repository, convert the result with toUiState, and cache
 * successful data in myPreferencesData. Before a write, mutateNotifications checks the system
 * notification setting. If any push flag would be switched on while system notifications are off,
 * it emits a one-shot event instead of writing. Navigation requests go out through a separate
 * shared flow.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.notifications

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.data.controller.NotificationSettings
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.utils.VariantsSupport
import com.dorvedor.mon.data.repository.base.CachePolicy as SharedDataLayer
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent as SingleEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.presentation.toUiState
import com.dorvedor.mon.data.controller.SystemNotificationSettings
import com.dorvedor.presentation.UiState

/**
 * The defaults let the Factory build this with no arguments, while tests can pass their own
 * settings reader and dispatcher.
 */
class MyNotificationsViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val notificationSettings: NotificationSettings = SystemNotificationSettings(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MyNotificationsRepository>(
    MyNotificationsRepository::class.java,
    appComponent,
    *defaultSharedIds()
) {
    /**
     * With no replay, an emission made while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _navigationEvent = MutableSharedFlow<NavigationEvent>()
    val navigationEvent: SharedFlow<NavigationEvent> = _navigationEvent.asSharedFlow()

    /**
     * Carries the system-notifications-disabled events that onEvent produces.
     */
    var event = SingleEvent<SharedViewModel.Event>()

    /**
     * Starts as Idle until the first query or mutation replaces it.
     */
    private val _myPreferencesDataViewState = MutableStateFlow<UiState<MyPreferencesData>>(UiState.Idle)
    val myPreferencesDataViewState: StateFlow<UiState<MyPreferencesData>> = _myPreferencesDataViewState.asStateFlow()

    /**
     * Only a Success result overwrites this, so after an error it still holds the last good data.
     */
    var myPreferencesData: MyPreferencesData? = null
        private set

    /**
     * Read once when the view model is constructed.
     */
    val isStreaksEnabled: Boolean = VariantsSupport.isEnabled(VariantsSupport.Feature.STREAK_DETAILS)

    /**
     * Here Loading is published inside the coroutine, so it only appears once the launch runs on
     * mainDispatcher.
     */
    fun queryNotifications() {
        viewModelScope.launch(mainDispatcher) {
            _myPreferencesDataViewState.update { UiState.Loading }

            val result = repository.queryNotifications(SharedDataLayer.NetworkFirst).toUiState()
            _myPreferencesDataViewState.update {
                // The cache is assigned in the same step that publishes the result, so a collector
                // that sees Success can read matching myPreferencesData.
                result.also {
                    if (it is UiState.Success) myPreferencesData = it.data
                }
            }
        }
    }

    /**
     * Every flag defaults to null and is passed to the repository unchanged. The system check only
     * looks at push flags set to true, so email and SMS changes always go through.
     */
    fun mutateNotifications(
        coachingPush: Boolean? = null,
        coachingEmail: Boolean? = null,
        coachingSms: Boolean? = null,
        cleaningPush: Boolean? = null,
        cleaningEmail: Boolean? = null,
        cleaningSms: Boolean? = null,
        streaksEnabled: Boolean? = null,
        achievementPushEnabled: Boolean? = null,
        announcementsPushEnabled: Boolean? = null,
        replacementPushEnabled: Boolean? = null,
        resupplyPushEnabled: Boolean? = null,
    ) {
        // Check if notifications are enabled in system settings
        if (!notificationsEnabledInSystemSettings()) {
            // If any push notification is being enabled, report that system notifications are off
            if (coachingPush == true || cleaningPush == true ||
                achievementPushEnabled == true || streaksEnabled == true || announcementsPushEnabled == true ||
                replacementPushEnabled == true || resupplyPushEnabled == true
            ) {
                // Determine specific event based on which notification type is being enabled
                val specificEvent = when {
                    // The first match wins. For example, cleaningPush=true with
                    // streaksEnabled=true gives the CLEANING event. achievementPushEnabled=true on
                    // its own reaches the else branch and gives BADGE.
                    coachingPush == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_COACHING
                    cleaningPush == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_CLEANING
                    streaksEnabled == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_STREAKS
                    announcementsPushEnabled == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_ANNOUNCEMENTS
                    replacementPushEnabled == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_REPLACEMENT
                    resupplyPushEnabled == true -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_RESUPPLY
                    else -> SharedViewModel.Event.SYSTEM_NOTIFICATIONS_DISABLED_BADGE
                }
                onEvent(specificEvent)
                return
            }
        }

        // Unlike queryNotifications, Loading is set synchronously before the launch, so the state
        // changes as soon as this method returns.
        _myPreferencesDataViewState.update { UiState.Loading }
        viewModelScope.launch(mainDispatcher) {

            val result = repository.mutateNotifications(
                coachingPush, coachingEmail, coachingSms,
                cleaningPush, cleaningEmail, cleaningSms,
                streaksEnabled, achievementPushEnabled, announcementsPushEnabled,
                replacementPushEnabled, resupplyPushEnabled
            ).toUiState()
            _myPreferencesDataViewState.update {
                result.also {
                    if (it is UiState.Success) myPreferencesData = it.data
                }
            }
        }

    }

    /**
     * Asks the platform on every call, so a setting changed while the screen is open is seen on
     * the next mutation.
     */
    fun notificationsEnabledInSystemSettings(): Boolean {
        return notificationSettings.areNotificationsEnabled(RMONApplication.instance)
    }

    fun onEvent(event: SharedViewModel.Event) {
        // The label is needed because the parameter named event shadows the property.
        this@MyNotificationsViewModel.event.notify(event)
    }

    /**
     * Every link click emits Schedule.
     */
    fun onMarkdownLinkClicked(url: String) = viewModelScope.launch(mainDispatcher) {
        _navigationEvent.emit(NavigationEvent.Schedule)
    }

    fun onNavigateBack() = viewModelScope.launch(mainDispatcher) {
        _navigationEvent.emit(NavigationEvent.Finish)
    }

    /**
     * Objects only, so collectors can branch on identity with an exhaustive when.
     */
    sealed interface NavigationEvent {
        object Finish : NavigationEvent
        object Schedule : NavigationEvent
    }



    companion object {
        /**
         * Builds the view model with all constructor defaults.
         */
        val Factory = viewModelFactory {
            initializer {
                MyNotificationsViewModel()
            }
        }
    }
}
