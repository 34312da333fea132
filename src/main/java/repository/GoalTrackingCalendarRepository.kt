/*
 * Loads a 90-day goal calendar and keeps it, along with the last error, for screens to read.
 * scoreSummariesOf fetches and stores the data; the scoreSummaries getter then returns the list or
 * throws.
 */
package repository

import com.dorvedor.appsync.schema.GetGoalCalendarItemsQuery
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.withContext

/**
 * The goal calendar (GetGoalCalendarItems over the 90 days up to a date): each night's usage, the
 * achievements earned on it, within the goal's period.
 */
class GoalTrackingCalendarRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    data class ScoreSummary(val date: LocalDate, val usageMinutes: Int, val achievements: List<String>, val inGoalPeriod: Boolean)

    /** The nights of the last load, oldest first; reading them before a successful load throws. */
    var scoreSummaries: List<ScoreSummary>? = null
        get() = field ?: throw IllegalStateException(error ?: "No calendar data")
        /**
         * Only scoreSummariesOf assigns it; a failed load sets it to null, which drops earlier
         * data and makes reads throw with the stored error.
         */
        private set
    /**
     * The last response's message, or else its string code; it becomes the exception text.
     */
    private var error: String? = null

    suspend fun scoreSummariesOf(date: Date) = withContext(appComponent.ioDispatcher) {
        val end = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // The window runs from end minus 89 days to end, with both ends included: 90 days.
        val response = appComponent.appSyncClient().execute<GetGoalCalendarItemsQuery.Data>(
            GetGoalCalendarItemsQuery(end.minusDays(89).toString(), end.toString())
        )
        val wrapper = response.content?.getPatientWrapper
        error = response.errorMessage ?: response.stringErrorCode
        scoreSummaries = wrapper?.let {
            val start = it.goalTrackingDates?.goalPeriodStartDate?.let(LocalDate::parse)
            val finish = it.goalTrackingDates?.goalPeriodEndDate?.let(LocalDate::parse)
            // Groups achievement names by the first ten characters of earnedDate, parsed as a
            // date; achievements without an earned date are left out.
            val earned = it.achievements.orEmpty().filter { a -> a.earnedDate != null }.groupBy({ a -> LocalDate.parse(a.earnedDate.take(10)) }, { a -> a.name })
            it.sleepRecords?.items.orEmpty().map { night ->
                val day = LocalDate.parse(night.startDate)
                // inGoalPeriod includes both ends and is false when either bound is missing.
                ScoreSummary(day, night.totalUsage, earned[day].orEmpty(), start != null && finish != null && !day.isBefore(start) && !day.isAfter(finish))
            }.sortedBy { s -> s.date }
        }
    }
}
