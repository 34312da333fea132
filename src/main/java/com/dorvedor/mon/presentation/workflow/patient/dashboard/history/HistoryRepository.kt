/*
 * Fetches the therapy history with the GetHistory AppSync query on the app's IO dispatcher and
 * maps the generated types into app objects. The nights become SleepRecords sorted by start date,
 * and each health metric that is present becomes a HealthTrendsData.Trend of previous average,
 * current average and trend. The first therapy session date is passed through as it is. A missing
 * patient wrapper turns the call into an error response that carries the query's error fields.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.history

import com.dorvedor.appsync.schema.GetHistoryQuery
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.objects.HealthTrendsData
import com.dorvedor.mon.data.objects.TherapySummary
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import java.time.LocalDate
import kotlinx.coroutines.withContext

/** The therapy history (GetHistory over the last three months): the nights and the health trends. */
class HistoryRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    data class History(val nights: List<TherapySummary.SleepRecord>, val trends: HealthTrendsData?, val firstTherapySessionDate: String?)

    /**
     * withContext runs the query and the mapping on the IO dispatcher, so callers on the main
     * thread can simply suspend on it.
     */
    suspend fun load(): RMONResponse<History> = withContext(appComponent.ioDispatcher) {
        val today = LocalDate.now()
        /**
         * The window runs from the first day of the month two months back to the first day of the
         * current month: any day in the fifth month asks from the first of the third to the first
         * of the fifth.
         */
        val response = appComponent.appSyncClient().execute<GetHistoryQuery.Data>(
            GetHistoryQuery(today.minusMonths(2).withDayOfMonth(1).toString(), today.withDayOfMonth(1).toString())
        )
        /**
         * Only a null wrapper fails; null record or trend lists still succeed, with an empty night
         * list or null trends.
         */
        val wrapper = response.content?.getPatientWrapper
            ?: return@withContext RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, null)
        RMONResponse.successResponse(History(
            wrapper.sleepRecords?.items.orEmpty().map {
                TherapySummary.SleepRecord(it.startDate, it.sleepScore, it.totalUsage, it.ahi, it.leakPercentile, it.maskPairCount)
            }.sortedBy { it.startDate },
            wrapper.healthTrends?.run {
                HealthTrendsData(
                    usage?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    maskSeal?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    ahi?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    maskOnOffCount?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    sleepScore?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    stepCount?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    weightKilograms?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    activeCaloriesBurned?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    bloodOxygenPercent?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    bodyMassIndex?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    heartRateVariabilityMilliseconds?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    restingHeartRate?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    timeInBedMinutes?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    totalTimeAsleepMinutes?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) },
                    exerciseMinutes?.let { HealthTrendsData.Trend(it.previousAverage, it.currentAverage, it.trend) }
                )
            },
            wrapper.patient?.firstTherapySessionDate
        ))
    }
}
