/*
 * Repository behind the dashboard. refreshCards runs GetDashboard on the IO dispatcher, converts
 * the patient wrapper into DashboardData and publishes it through one state flow. dismissCard
 * sends DismissCard and returns its result without touching that flow. Failures have no separate
 * state: both methods wrap them as RemoteStatus.Success carrying a StatusData whose status is
 * false. A successful refresh also pushes the sleep records into two shared managers. The private
 * companion maps the generated query types onto the app's section, card and notification models
 * and drops whatever it cannot map.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui

import com.dorvedor.appsync.schema.DismissCardMutation
import com.dorvedor.appsync.schema.GetDashboardQuery
import com.dorvedor.appsync.schema.fragment.ActionFields
import com.dorvedor.appsync.schema.type.DismissCardInput
import com.dorvedor.mon.data.model.dashboard.DashboardData
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.data.model.dashboard.NotificationAction
import com.dorvedor.mon.data.model.dashboard.card.Action
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import managers.DataRepository
import managers.TherapyCardManager

/**
 * The dashboard's cards (GetDashboard over the last three months): [dashboardUpdates] holds the last
 * answer; a card's dismissal goes to the server (DismissCard).
 */
class DashboardRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * The flow starts as Unknown. refreshCards moves it to Loading only when no success is
     * showing, and then always to Success.
     */
    private val updates = MutableStateFlow<RemoteStatus<DashboardData>>(RemoteStatus.Unknown)
    val dashboardUpdates: StateFlow<RemoteStatus<DashboardData>> = updates.asStateFlow()

    /** True once the dashboard has opened, after which other screens may show over it. */
    val screensVisible = MutableStateFlow(false)

    /**
     * Sets the flag to true, and nothing in this class clears it again.
     */
    suspend fun releaseFlagForScreensToHaveVisibility() {
        screensVisible.value = true
    }

    suspend fun refreshCards() = withContext(appComponent.ioDispatcher) {
        // The cards shown stay while they are read again
        if (updates.value !is RemoteStatus.Success) updates.value = RemoteStatus.Loading
        // Example: any day in month M asks from the first day of month M−2 to the first day of
        // month M, both sent as ISO date strings.
        val today = LocalDate.now()
        val response = appComponent.appSyncClient().execute<GetDashboardQuery.Data>(
            GetDashboardQuery(today.minusMonths(2).withDayOfMonth(1).toString(), today.withDayOfMonth(1).toString(), null)
        )
        val wrapper = response.content?.getPatientWrapper
        // A failed call or a missing wrapper becomes Success with a false status and the error
        // codes, which replaces any cards shown before.
        updates.value = RemoteStatus.Success(
            if (!response.isSuccessful || wrapper == null) StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
            else StatusData(data = wrapper.toDashboardData(response.content?.getFeatureMetadata).also { data ->
                appComponent.sharedRepository(DataRepository::class.java).sleepRecords.value = data.sleepRecords
                // Only a successful mapping shares the sleep records. The data repository's flow
                // receives them, and then the therapy card manager is updated with them.
                appComponent.sharedRepository(TherapyCardManager::class.java).update(data.sleepRecords)
            })
        )
    }

    /** Dismisses the card of [dismissId]; a taken dismissal answers with errorInfo.flag set, for the cards to be read again. */
    suspend fun dismissCard(dismissId: String, metaData: String?): RemoteStatus<DashboardData> = withContext(appComponent.ioDispatcher) {
        // Runs on the IO dispatcher and leaves dashboardUpdates as it is.
        val response = appComponent.appSyncClient().execute<DismissCardMutation.DismissCardData>(DismissCardMutation(DismissCardInput(dismissId)))
        RemoteStatus.Success(
            if (response.isSuccessful) StatusData(data = DashboardData(errorInfo = DashboardData.ErrorInfo(flag = true)))
            else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        )
    }

    private companion object {
        /**
         * Sections keep the server's order. Within each section, cards that cannot be mapped are
         * dropped and the rest are sorted by sortPriority.
         */
        fun GetDashboardQuery.GetPatientWrapper.toDashboardData(metadata: GetDashboardQuery.FeatureMetadata?) = DashboardData(
            sections = dashboard?.sectionsV4.orEmpty().map { section ->
                DashboardData.Section(section.sectionType.rawValue(), section.cards.mapNotNull { it.toCard() }.sortedBy { it.sortPriority })
            },
            sleepRecords = sleepRecords?.items.orEmpty().map {
                TherapySummary.SleepRecord(it.startDate, it.sleepScore, it.totalUsage, it.ahi, it.leakPercentile, it.maskPairCount, it.usageScore, it.leakScore, it.ahiScore, it.maskScore)
            },
            notifications = notifications.orEmpty().map {
                Notification(
                    it.id, NotificationAction.entries.firstOrNull { a -> a.name.replace("_", "").equals(it.action.rawValue(), true) } ?: NotificationAction.UNKNOWN,
                    it.title, it.description, it.positiveButtonTitle, it.negativeButtonTitle, it.url, it.imageUrl
                )
            },
            dawnEnabled = metadata?.dawn?.enabled == true,
            streaksEnabled = metadata?.streaks?.enabled == true
        )

        /**
         * A button exists only when action fields are present. Otherwise it is null, and list
         * buttons without fields are left out.
         */
        fun button(text: String?, fields: ActionFields?, type: String?) = fields?.let { Card.Button(text, Action.from(it), type) }

        fun GetDashboardQuery.Card.toCard(): Card? {
            // This local shadows the property of the same name, so every card below receives the
            // raw string.
            val feature = feature.rawValue()
            // The inline fragments are tried in this order, and the first one present decides the
            // card type.
            asGoalCard?.run {
                return Card.Goal(analyticsId, feature, sortPriority, smartCoachingId, hasSleepData, requiredHoursPerNight, numberOfNightsGoal,
                    nightsAchieved, goalPeriodStartDate, goalPeriodEndDate, goalCardAction?.fragments?.actionFields?.let(Action::from))
            }
            asIconCard?.run {
                // The icon keeps both the remote URL and the local name, either of which may be
                // null. Bottom buttons without an action are skipped.
                return Card.Icon(analyticsId, feature, sortPriority, smartCoachingId, header, body,
                    icon?.let { Card.ImageAsset(it.asRemoteImageAsset?.url, it.asLocalImageAsset?.name) },
                    iconCardAction?.fragments?.actionFields?.let(Action::from),
                    bottomButtons.orEmpty().mapNotNull { button(it.text, it.action?.fragments?.actionFields, it.smartCoachingButtonType) },
                    topRightButton?.let { button(it.accessibilityText, it.action?.fragments?.actionFields, it.smartCoachingButtonType) })
            }
            asImageWithContentCard?.run {
                // An image card whose primary button has no action is dropped entirely.
                val primary = button(primaryButton?.text, primaryButton?.action?.fragments?.actionFields, primaryButton?.smartCoachingButtonType) ?: return null
                return Card.ImageWithContent(analyticsId, feature, sortPriority, smartCoachingId, header, subheader, body,
                    imageAsset?.let { Card.ImageAsset(it.asRemoteImageAsset?.url, it.asLocalImageAsset?.name) }, primary,
                    secondaryButton?.let { button(it.text, it.action?.fragments?.actionFields, it.smartCoachingButtonType) })
            }
            asGradientCard?.run {
                return Card.Gradient(analyticsId, feature, sortPriority, smartCoachingId, header, requiredBody,
                    primaryButton?.let { button(it.text, it.action?.fragments?.actionFields, it.smartCoachingButtonType) },
                    secondaryButton?.let { button(it.text, it.action?.fragments?.actionFields, it.smartCoachingButtonType) },
                    topRightButton?.let { button(it.accessibilityText, it.action?.fragments?.actionFields, it.smartCoachingButtonType) })
            }
            asProgressCard?.run {
                // Only a discrete progress bar contributes segment colours, otherwise the list is
                // empty. Only a remote icon gives a URL.
                return Card.Progress(analyticsId, feature, sortPriority, smartCoachingId, title, header, subheader, secondarySubheader, body,
                    progressIcon?.asRemoteImageAsset?.url, progressBar?.asDiscreteProgressBar?.segments.orEmpty().map { it.hexColor })
            }
            asTitleCard?.run {
                return Card.Title(analyticsId, feature, sortPriority, smartCoachingId, title, subheader, body,
                    titleCardButton?.let { button(it.text, it.action?.fragments?.actionFields, it.smartCoachingButtonType) })
            }
            // A card of any other type maps to null, and mapNotNull leaves it out.
            return null
        }
    }
}
