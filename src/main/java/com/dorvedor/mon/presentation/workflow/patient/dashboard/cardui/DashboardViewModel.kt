/*
 * Backs the patient dashboard screen: it resolves shared repositories and controllers, exposes
 * dashboard state as flows, and turns card taps, dismissals and notification actions into
 * analytics events, repository calls and emitted UI actions. Construction reads two preferences: a
 * migration flag that may queue a Bluetooth permission request on the buffered effects channel,
 * and a tutorial flag that sets the starting tutorial state. Card actions go out on a shared flow
 * with no buffer, so an emission suspends until collectors take it and is dropped when none is
 * collecting. Dismissal results replace uiState, which starts at Loading, while markTutorialSeen
 * updates screenState and the stored flag together.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import com.dorvedor.mon.data.analytics.AnalyticsParam
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.dorvedor.bluetooth.arch.api.BluetoothAdapterCheck
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.PinpointEvent
import com.dorvedor.mon.data.model.dashboard.DashboardData
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.model.dashboard.card.Action
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.model.dashboard.card.OnActionListener
import com.dorvedor.mon.data.model.dashboard.card.SmartCoachingData
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.yearendwrapped.LaunchSource
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.common.log.Logger
import managers.DataRepository
import managers.NotificationController
import managers.NotificationManager
import managers.PinpointController
import managers.TherapyCardManager
import mode.DashboardMode
import com.dorvedor.remote.RemoteStatus
import resources.StringResources
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import tutorial.TutorialState
import com.dorvedor.presentation.UiState

/**
 * The defaults let the factory build it with no arguments, and other dispatchers passed here
 * change where the launched work runs. The base class gets the default shared ids plus feature
 * metadata, Bluetooth foreground and navigation drawer.
 */
class DashboardViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<DashboardRepository>(
    DashboardRepository::class.java,
    appComponent,
    *(defaultSharedIds() + arrayOf(
        SharedId.FEATURE_METADATA,
        SharedId.BLUETOOTH_FG,
        SharedId.NAVIGATION_DRAWER
    ))
), BluetoothAdapterCheck, OnActionListener {

    companion object {
        /**
         * The application must be present in the creation extras, since checkNotNull throws
         * IllegalStateException when it is missing. StringResources is initialised with it before
         * the view model is constructed.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = checkNotNull(
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                )
                StringResources.init(application)
                DashboardViewModel()
            }
        }
    }

    // --- Dependencies ---
    val preferencesController: AppPreferences by lazy { appComponent.appPreferences }
    private val analyticsController by lazy { appComponent.analyticsReporter }
    /**
     * Each of these lazy properties goes through sharedRepository on first access, so an instance
     * already held in repositoryMap wins over the component's instance of the same class.
     */
    val dataRepository: DataRepository by lazy { sharedRepository(DataRepository::class.java) }
    private val notificationController: NotificationController by lazy {
        sharedRepository(NotificationController::class.java)
    }
    private val pinpointController: PinpointController by lazy { sharedRepository(PinpointController::class.java) }
    private val notificationManager: NotificationManager by lazy { sharedRepository(NotificationManager::class.java) }
    private val bluetoothManager: RadBluetoothSharedRepository by lazy { sharedRepository(RadBluetoothSharedRepository::class.java) }

    // The manager is resolved once; only its therapy card flow is kept
    val therapyCardFlow: StateFlow<Card.TherapyCard> =
        lazy { sharedRepository(TherapyCardManager::class.java) }.value.therapyCard

    // --- State Management ---
    private val uiStateFlow = MutableStateFlow<RemoteStatus<DashboardData>>(RemoteStatus.Loading)
    /**
     * Starts at Loading. onCardDismissed sets Loading again and then writes the repository's
     * result here.
     */
    val uiState: StateFlow<RemoteStatus<DashboardData>> = uiStateFlow.asStateFlow()

    /**
     * No replay and no extra buffer: emit suspends until every current collector of actions has
     * taken the value, and a value emitted while nobody collects is lost.
     */
    private val actionChannel = MutableSharedFlow<Any>()
    val actions: SharedFlow<Any> = actionChannel.asSharedFlow()

    private val uiEventChannel = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = uiEventChannel.asSharedFlow()

    /**
     * Buffered, so send normally returns without waiting for the screen; values wait until
     * collected, and each one reaches only one collector of effects.
     */
    private val effectChannel = Channel<UiEvent>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    /**
     * The screen starts as loading, with no therapy card, an empty card list, no record, the
     * notification modal hidden and the tutorial modal closed.
     */
    private val screenStateFlow = MutableStateFlow(
        DashboardScreenData(
            uiState = UiState.Loading,
            therapyCard = null,
            cards = emptyList(),
            recordToDisplay = null,
            notificationModalState = NotificationModalState.Hidden,
            isTutorialModalVisible = false
        )
    )
    val screenState: StateFlow<DashboardScreenData> = screenStateFlow.asStateFlow()
    /**
     * Created while the fields are initialised, so it receives this view model before the init
     * block has run.
     */
    val cardActionHandler = CardActionHandler(repository.dashboardUpdates, this)

    private val notificationStateFlow = MutableStateFlow<TutorialState>(TutorialState.Idle)
    val notificationState = notificationStateFlow.asStateFlow()

    private var cards: List<Card>? = null

    var dashboardMode: DashboardMode = DashboardMode.DEFAULT

    /**
     * Carried by UiEvent.ShowNotification to tell the screen which notification to show, what it
     * does and where it was launched from.
     */
    class NotificationInfo(
        val notificationId: String, val notificationAction: NotificationAction,
        val notificationSource: LaunchSource
    )

    private val pendingActions = mutableMapOf<String, Any>()

    /**
     * Steps of the redesign tutorial check. Construction starts at IDLE or DONE, and
     * markTutorialSeen moves it to DONE.
     */
    enum class TutorialEvaluationState {
        IDLE,
        WAITING_FOR_DASHBOARD_SYNC,
        EVALUATE_ON_RESULT,
        EVALUATING,
        DONE
    }

    // Block intro tutorial from running if the tutorial modal has already been shown
    private var tutorialEvaluationState = if (preferencesController.getBoolean(
            "com.dorvedor.mon.app.preferences.show_app_redesign_tutorial",
            false
        )
    ) {
        // A stored true means the tutorial may still be shown; false, or a missing key (default
        // false), gives DONE.
        TutorialEvaluationState.IDLE
    } else {
        TutorialEvaluationState.DONE
    }

    /**
     * Events for the screen. In this class only RequestBluetoothPermissions is sent, and it goes
     * through the effects channel.
     */
    sealed interface UiEvent {
        data object DashboardRefreshed : UiEvent
        data object RequestBluetoothPermissions : UiEvent
        data class ShowNotification(val info: NotificationInfo) : UiEvent
        data object ShowTutorialModal : UiEvent
    }

    init {
        val shouldRequestBluetooth = preferencesController.getBoolean(
            "com.dorvedor.mon.app.preferences.migration_request_bluetooth",
            false
        )
        if (shouldRequestBluetooth) {
            // The flag is cleared before the device check, so the migration request is considered
            // once whether or not a device is connected.
            preferencesController.putBoolean(
                "com.dorvedor.mon.app.preferences.migration_request_bluetooth",
                false
            )
            if (bluetoothManager.connectedDevice != null) {
                // The buffered effects channel keeps this event until the screen starts collecting
                // effects.
                viewModelScope.launch(ioDispatcher) {
                    requestBluetooth()
                }
            }
        }
        // Runs on the main dispatcher every time the view model is constructed.
        viewModelScope.launch(mainDispatcher) {
            releaseFlagForScreensToHaveVisibility()
        }
    }

    private suspend fun requestBluetooth() {
        effectChannel.send(UiEvent.RequestBluetoothPermissions)
    }

    private suspend fun releaseFlagForScreensToHaveVisibility() {
        repository.releaseFlagForScreensToHaveVisibility()
    }

    /**
     * The caller does not wait: it returns before the repository refresh finishes.
     */
    private fun refreshCards() {
        viewModelScope.launch(mainDispatcher) {
            repository.refreshCards()
        }
    }

    override fun isBluetoothEnabled() = bluetoothManager.isBluetoothEnabled()

    /** The shared repository of [type]: the one this view model names, else the component's one of that class. */
    private fun <T : Any> sharedRepository(type: Class<T>): T =
        type.cast(repositoryMap.values.firstOrNull(type::isInstance) ?: appComponent.sharedRepository(type))

    fun handleNotificationAction(
        notificationId: String, action: NotificationAction, didTutorialStart: Boolean,
        onComplete: () -> Unit,
    ) {
        // The manager is given the id, the action and whether the tutorial started, and it calls
        // onComplete through its own callback.
        notificationManager.handleAction(
            notificationId, action, didTutorialStart
        ) {
            onComplete()
        }
    }

    /**
     * Logs a [AnalyticsEvent.WRAPPED_START] event.
     */
    fun logWrappedStart(source: String, launchSource: LaunchSource) {
        // The launch source is sent in lower case, so LaunchSource.DASHBOARD is logged as
        // "dashboard".
        logEvent(
            AnalyticsEvent.WRAPPED_START,
            mapOf(
                AnalyticsParam.FEATURE.paramName to source,
                AnalyticsEvent.Param.SOURCE.paramName to launchSource.name.lowercase()
            )
        )
    }

    /**
     * Marks the redesign tutorial as seen and hides its modal.
     */
    fun markTutorialSeen() {
        // Persisting false means the next construction starts at DONE, so the modal is not offered
        // again.
        tutorialEvaluationState = TutorialEvaluationState.DONE
        screenStateFlow.update {
            it.copy(isTutorialModalVisible = false)
        }
        preferencesController.putBoolean(
            "com.dorvedor.mon.app.preferences.show_app_redesign_tutorial",
            false
        )
    }

    fun onCardDismissed(dismissId: String, metaData: String?) {
        Logger.log("com.dorvedor.mon.ui", "onCardDismissed: $dismissId, $metaData", null)
        // Loading is shown at once while the call runs. It is then replaced by whatever result
        // the repository returns, including failures.
        uiStateFlow.value = RemoteStatus.Loading
        viewModelScope.launch(mainDispatcher) {
            val result = repository.dismissCard(dismissId, metaData)
            // A card refresh is triggered only by a successful result whose error-info flag is
            // true. The refresh runs in its own coroutine, so the result below is written without
            // waiting for it.
            if (result is RemoteStatus.Success) {
                if (result.statusData.data?.errorInfo?.flag == true) {
                    refreshCards()
                }
            }
            uiStateFlow.value = result
        }
    }

    override fun onAction(action: Action, data: SmartCoachingData?) {
        // Every action is logged, including those the when below ignores.
        logEvent(AnalyticsEvent.DASHBOARD_CARD_ACTION_TRIGGERED, mapOf(
            Pair(AnalyticsEvent.Param.ANALYTICS_ID.paramName, action.analyticsId)
        ))
        // Both the smart coaching id and the button type must be non-null, otherwise no pinpoint
        // event is recorded.
        if (data?.smartCoachingId != null && data.smartCoachingButtonType != null) {
            pinpointController.recordEvent(
                PinpointEvent.CARD_BUTTON_TAP,
                mapOf(
                    PinpointEvent.Attribute.SMART_COACHING_ID.attributeName to data.smartCoachingId,
                    PinpointEvent.Attribute.SMART_COACHING_BUTTON_TYPE.attributeName to data.smartCoachingButtonType
                )
            )
        }
        // Each known action type is mapped to the value the screen consumes. Unknown types emit
        // nothing, and each emit suspends until the current collectors have taken the value.
        viewModelScope.launch(mainDispatcher) {
            when (action) {
                is Action.BrightcoveVideo -> actionChannel.emit(action.getBrightcoveVideoAction(data?.smartCoachingId))
                is Action.CCIWebview -> actionChannel.emit(action.cciWebViewAction)
                is Action.Dismiss -> actionChannel.emit(action.dismissAction)
                is Action.LaunchScreen -> actionChannel.emit(action.launchScreenAction)
                is Action.LaunchSplashScreen -> actionChannel.emit(action.launchScreenAction)
                is Action.SwitchTab -> actionChannel.emit(action.switchTabAction)
                is Action.Webview -> actionChannel.emit(action.getWebViewAction(data?.smartCoachingId))
                is Action.LaunchNarrativeScreens -> {
                    // The narrative screens id is logged as the feature before the launch action
                    // is emitted.
                    logWrappedStart(action.narrativeScreensId, LaunchSource.DASHBOARD)
                    actionChannel.emit(action.launchNarrativeScreensAction)
                }
                else -> Unit
            }
        }
    }

    /**
     * Which form the card list area takes: the list itself, a shimmer placeholder, or an error
     * holding a success response.
     */
    sealed class CardListState() {
        data object CardList : CardListState()
        data object Shimmer : CardListState()
        data class Error(val response: UiState.Success<*>) : CardListState()
    }

    /**
     * The single immutable snapshot exposed through screenState. Changes go through copy, as
     * markTutorialSeen does for the tutorial flag.
     */
    data class DashboardScreenData(
        val uiState: UiState<DashboardData>,
        val therapyCard: Card.TherapyCard?,
        val cards: List<Card>?,
        val recordToDisplay: TherapySummary.SleepRecord?,
        val notificationModalState: NotificationModalState,
        val isTutorialModalVisible: Boolean,
    )

    /**
     * The notification modal is either hidden, dismissed for one notification id, or visible with
     * its action, texts and optional image and description.
     */
    sealed interface NotificationModalState {
        data object Hidden : NotificationModalState
        data class Dismissed(val notificationId: String) : NotificationModalState
        data class Visible(
            val action: NotificationAction,
            val notificationId: String,
            val imageUrl: String?,
            val title: String,
            val description: String?,
            val actionButtonText: String
        ) : NotificationModalState
    }

}
