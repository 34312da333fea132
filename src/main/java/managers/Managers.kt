/*
 * Repositories built over the app component for the dashboard: a held list of sleep records,
 * clearing a server notification, logging coaching events, and a therapy card derived from the
 * records. They reach the component's dispatchers, scope and clients through BaseRepository.
 */
package managers

import com.dorvedor.appsync.schema.ClearNotificationsMutation
import com.dorvedor.appsync.schema.type.ClearNotificationInput
import com.dorvedor.mon.data.model.PinpointEvent
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The patient's therapy nights as the dashboard read them last. */
class DataRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Starts empty, and any holder may replace the list.
     */
    val sleepRecords = MutableStateFlow<List<TherapySummary.SleepRecord>>(emptyList())
}

/** The server notifications shown on the dashboard. */
class NotificationController(appComponent: AppComponent) : BaseRepository(appComponent)

/** Acts on the patient's answer to a server notification: the notification is cleared on the server. */
class NotificationManager(appComponent: AppComponent) : BaseRepository(appComponent) {
    fun handleAction(notificationId: String, action: NotificationAction, didTutorialStart: Boolean, onComplete: () -> Unit) {
        // Runs in the application scope, so it carries on after the calling screen closes; the
        // network call runs on the IO dispatcher.
        appComponent.applicationScope.launch(appComponent.ioDispatcher) {
            appComponent.appSyncClient().execute<ClearNotificationsMutation.ClearNotificationsData>(ClearNotificationsMutation(ClearNotificationInput(notificationId)))
            // A child of the outer coroutine that runs after execute returns, on the main
            // dispatcher, so onComplete may touch the UI; if execute throws, onComplete is not
            // reached.
            launch(appComponent.mainDispatcher) { onComplete() }
        }
    }
}

/** Records the smart-coaching engagement events (to the analytics report). */
class PinpointController(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * The event's eventName becomes the analytics event name, and the attributes are passed
     * through unchanged.
     */
    fun recordEvent(event: PinpointEvent, attributes: Map<String, String>) =
        appComponent.analyticsReporter.logEvent(event.eventName, attributes)
}

/** The therapy card: the last night that the dashboard read. */
class TherapyCardManager(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Starts as a card whose fields are all null.
     */
    private val therapyCardFlow = MutableStateFlow(Card.TherapyCard(null, null, null))
    val therapyCard: StateFlow<Card.TherapyCard> = therapyCardFlow.asStateFlow()

    fun update(records: List<TherapySummary.SleepRecord>) {
        // Picks the night with the latest startDate, so nights starting on day 1 and day 3 give
        // the day-3 card; on a tie maxByOrNull keeps the first. Empty records give null, which
        // resets the card to all nulls.
        val last = records.maxByOrNull { it.startDate }
        therapyCardFlow.value = Card.TherapyCard(last?.startDate, last?.sleepScore, last?.totalUsage)
    }
}
