/*
 * Drives the patient profile screen by loading profile information from UserProfileRepository,
 * mapping it into a UiState held in a StateFlow, and turning row taps into one-shot Events on a
 * SharedFlow that the screen collects. Building the view model clears the profile badge in both
 * the navigation drawer and user profile shared repositories, which are looked up by SharedId in
 * repositoryMap. A separate StateFlow tracks the Dawn chat modal, which opens only when the DAWN
 * variant is enabled and shows a no-connection state when offline. Coroutines are launched on the
 * injected mainDispatcher, and onCleared resets the repository.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import com.dorvedor.mon.data.analytics.AnalyticsFeature
import com.dorvedor.mon.data.analytics.AnalyticsParam
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.apollo.type.PatientJourney
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.CCILatestResponseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.myachievements.MyAchievementsActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsActivity
import com.dorvedor.mon.utils.VariantsSupport
import com.dorvedor.mon.common.connection.ConnectionHelper
import com.dorvedor.mon.presentation.ui.dawn.DawnChatModalState
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import com.dorvedor.mon.data.repository.shared.NavigationDrawerRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.data.repository.shared.UserProfileSharedRepository
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/**
 * The spread argument joins the default shared ids with NAVIGATION_DRAWER, so the navigation
 * drawer repository can be looked up in repositoryMap below.
 */
class UserProfileViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<UserProfileRepository>(
    UserProfileRepository::class.java,
    appComponent,
    *(defaultSharedIds() + arrayOf(SharedId.NAVIGATION_DRAWER))
) {
    sealed interface UiState {
        data object Unknown : UiState
        data object Loading : UiState
        data class Success(val uiModel: UiModel) : UiState

        /**
         * Failure still carries a UiModel, built from an empty profile, so the screen has values
         * to render next to the failed status data.
         */
        data class Failure(
            val uiModel: UiModel,
            val remoteResult: StatusData<*>?
        ) : UiState
    }

    enum class Action {
        ABOUT_ME,
        MY_HEALTH,
        ACHIEVEMENTS,
        THERAPY_CHECK_IN,
        SETTINGS,
        SIGN_OUT
    }

    /**
     * Events that we want to do only once which are not based on the [UiState]
     */
    sealed interface Event {
        data class LaunchClass(val className: Class<*>) : Event

        data object SignOut : Event

        /**
         * Emitted right after the state becomes Failure, so a collector can react once, for
         * example with a message, while uiState keeps the failure.
         */
        data class LoadFailure(val remoteResult: StatusData<*>?) : Event
    }

    /**
     * Values are copied from the profile model: profileStrength comes from overAll and the other
     * fields from the fields of the same name.
     */
    data class ProfileDetailsModel(
        val profileStrength: Int,
        val aboutMe: Int,
        val myHealth: Int,
        val myEquipment: Int
    )

    data class UiModel(
        val fullName: String,
        val profileDetails: ProfileDetailsModel?,
        val showAchievementsRow: Boolean,
        val showTherapyCheckInRow: Boolean,
        val showSignOutRow: Boolean,
        val showUserHealthProfile: Boolean,
        val toolbarRightIcon: ToolbarRightIcon,
        val patientJourney: PatientJourney
    )

    data class ToolbarRightIcon(
        @field:DrawableRes val iconRes: Int,
        @field:StringRes val contentDescriptionRes: Int,
        val useDefaultBackground: Boolean
    )

    /**
     * Resolved lazily on first use, which is the init block's clearProfileBadge call; this
     * declaration comes before init, so the delegate already exists when init runs.
     */
    private val navigationDrawerSharedRepository: NavigationDrawerRepository by lazy {
        repositoryMap[SharedId.NAVIGATION_DRAWER] as NavigationDrawerRepository
    }

    private val connectionHelper: ConnectionHelper by lazy { appComponent.connectionHelper() }

    /**
     * Set only after a successful result that has data; a failed load keeps the previous values.
     */
    private var fullName: String? = null
    private var email: String? = null

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing is collecting is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<Event>()
    val eventsFlow: SharedFlow<Event> = _eventsFlow.asSharedFlow()

    private val _uiState = MutableStateFlow<UiState>(UiState.Unknown)
    val uiState = _uiState.asStateFlow()

    private val _dawnChatModalState = MutableStateFlow<DawnChatModalState>(DawnChatModalState.Hidden)
    val dawnChatModalState = _dawnChatModalState.asStateFlow()

    /**
     * A getter rather than a stored value, so the variant check runs again each time a UiModel is
     * built.
     */
    private val toolbarRightIcon: ToolbarRightIcon
        get() = if (isDawnAIChatEnabled()) {
            ToolbarRightIcon(
                iconRes = R.drawable.ic_dawn,
                contentDescriptionRes = R.string.dawn_toolbar_content_description,
                useDefaultBackground = true
            )
        } else {
            ToolbarRightIcon(
                iconRes = R.drawable.ic_notifications,
                contentDescriptionRes = R.string.profile_screen_notifications,
                useDefaultBackground = false
            )
        }

    fun openDawnChat() {
        // The initiator is the localized string, lowercased inside logDawnChatTappedEvent; that
        // method also returns early when Dawn is disabled, so nothing is logged then.
        logDawnChatTappedEvent(RMONApplication.getString(R.string.dawn_ai_initiator_learn_about_apnea_cta))
        if (!isDawnAIChatEnabled()) return
        viewModelScope.launch(mainDispatcher) {
            // Connectivity is checked at tap time, so an offline tap shows NoConnection instead of
            // opening the chat.
            if (!connectionHelper.isConnected()) {
                _dawnChatModalState.update { DawnChatModalState.NoConnection }
            } else {
                _dawnChatModalState.value = DawnChatModalState.Open
            }
        }
    }

    fun closeDawnChat() {
        // Logged on every close, whatever the current modal state.
        logEvent(AnalyticsEvent.DAWN_WEBVIEW_DISMISSED)
        _dawnChatModalState.update { DawnChatModalState.Hidden }
    }

    init {
        clearProfileBadge()
    }

    private fun logDawnChatTappedEvent(source: String) {
        if (!isDawnAIChatEnabled()) return

        val params = mapOf(
            AnalyticsParam.FEATURE.paramName to AnalyticsFeature.DAWN.featureName,
            AnalyticsEvent.Param.INITIATOR.paramName to source.lowercase(),
        )
        logEvent(AnalyticsEvent.LAUNCH_DAWN_BUTTON_TAPPED, params)
    }

    /**
     * The update sets Loading atomically, so a second call made while the first is still running
     * sees Loading and leaves the coroutine through return@launch without starting another
     * request.
     */
    fun loadProfileData() {
        viewModelScope.launch(mainDispatcher) {
            // Skip the request when a load is already in progress
            _uiState.update { currentState ->
                if (currentState !is UiState.Loading) UiState.Loading
                else return@launch
            }
            repository
                .requestAllProfileInformation(CachePolicy.NetworkFirst)
                .also { remoteResult ->
                    toUiState(remoteResult).apply {
                        // The state is set before the event is emitted, so a collector handling
                        // LoadFailure already sees the Failure state.
                        _uiState.value = this
                        if (this is UiState.Failure) {
                            _eventsFlow.emit(Event.LoadFailure(this.remoteResult))
                        }
                    }
                    (remoteResult as? RemoteStatus.Success)?.statusData?.data?.let { userProfileModel ->
                        fullName = userProfileModel.fullName
                        email = userProfileModel.email
                    }
                }
        }
    }

    fun onItemSelected(action: Action) {
        // Only ACHIEVEMENTS logs an analytics event; SIGN_OUT only emits an event and does not
        // call logout here.
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                Action.ABOUT_ME -> _eventsFlow.emit(Event.LaunchClass(AboutMeActivity::class.java))
                Action.MY_HEALTH -> _eventsFlow.emit(Event.LaunchClass(MyHealthActivity::class.java))
                Action.ACHIEVEMENTS -> {
                    logEvent(AnalyticsEvent.PROFILE_ROW_ACHIEVEMENTS)
                    _eventsFlow.emit(Event.LaunchClass(MyAchievementsActivity::class.java))
                }
                Action.THERAPY_CHECK_IN -> _eventsFlow.emit(Event.LaunchClass(CCILatestResponseActivity::class.java))
                Action.SETTINGS -> _eventsFlow.emit(Event.LaunchClass(SettingsActivity::class.java))
                Action.SIGN_OUT -> _eventsFlow.emit(Event.SignOut)
            }
        }
    }

    fun logout() {
        // Looks up the SessionRepository under the LOGGED_OUT id and requests an unforced logout.
        viewModelScope.launch(mainDispatcher) {
            (repositoryMap[SharedId.LOGGED_OUT] as SessionRepository).logout(forced = false)
        }
    }

    override fun onCleared() {
        // The repository is reset before the base cleanup runs.
        repository.reset()
        super.onCleared()
    }

    fun clearProfileBadge() {
        // Clears the badge in both places, the navigation drawer flag and the shared StateFlow, so
        // both show no badge.
        navigationDrawerSharedRepository.setHasUserProfileBadge(hasUserProfileBadge = false, compulsoryFeedback = false)
        (repositoryMap[SharedId.USER_PROFILE] as UserProfileSharedRepository).userProfileBadgeStateFlow.value = false
    }

    fun isDawnAIChatEnabled() =
        VariantsSupport.isEnabled(VariantsSupport.Feature.DAWN)

    /**
     * Remote statuses map one to one, except that a Success whose status is not a success, or
     * whose data is null, becomes Failure with an empty-profile model.
     */
    private fun toUiState(result: RemoteStatus<UserProfileModel>) = when (result) {
        is RemoteStatus.Unknown -> UiState.Unknown
        is RemoteStatus.Loading -> UiState.Loading
        is RemoteStatus.Success -> result.statusData.run {
            // For example, a Success whose status.isSuccess is true but whose data is null still
            // goes to the Failure branch.
            if (status.isSuccess && data != null) {
                UiState.Success(data.toUiModel())
            } else {
                UiState.Failure(UserProfileModel.emptyProfile().toUiModel(), result.statusData)
            }
        }
    }

    private fun UserProfileModel.toUiModel(): UiModel {
        // The journey comes from the repository, not from the profile model, and gates three of
        // the rows.
        val progressUserJourney = repository.getCurrentPatientJourney()
        val isPreTherapy = progressUserJourney == PatientJourney.preTherapyDiagnostic
        // When the journey is preTherapyDiagnostic, the achievements, therapy check-in and health
        // profile rows are hidden whatever the profile says; for example, hasMyAchievements true
        // still gives showAchievementsRow false. Otherwise the check-in row also needs fgSeries to
        // be air11, and sign-out is always shown.
        return UiModel(
            fullName = fullName,
            profileDetails = ProfileDetailsModel(
                profileStrength = overAll,
                aboutMe = aboutMe,
                myHealth = myHealth,
                myEquipment = myEquipment
            ),
            showAchievementsRow = !isPreTherapy && hasMyAchievements,
            showTherapyCheckInRow = !isPreTherapy && fgSeries == FgSeries.air11,
            showSignOutRow = true,
            showUserHealthProfile = !isPreTherapy && isHealthProfileVisible,
            toolbarRightIcon = toolbarRightIcon,
            patientJourney = progressUserJourney
        )
    }

    companion object {
        /**
         * Builds the view model with its default AppComponent and the Main dispatcher.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { UserProfileViewModel() } }
    }
}
