/*
 * Fetches care check-in survey responses and sleep library content as StatusData results. Both
 * queries switch to ioDispatcher, build a request with the app component and the caller's
 * CachePolicy, execute it and convert the outcome. CCIResponseHistoryViewModel calls
 * querySleepLibrary from its main dispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.data.objects.SleepLibraryData
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.remote.StatusData
import queries.CCISurveyRequest
import queries.CoachingRequest
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CCIResponsesRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent) {

    fun resetAdditionalFields() {
    }

    /**
     * The request is also given ioDispatcher, and toStatusData wraps its result as survey data for
     * the caller.
     */
    suspend fun queryCCIResponse(fetchPolicy: CachePolicy): StatusData<CCISurveyUiModels.CCISurveyData> =
        withContext(ioDispatcher) {
            CCISurveyRequest(
                apolloComponent = appComponent, ioDispatcher = ioDispatcher, fetchPolicy = fetchPolicy
            ).execute().toStatusData()
        }


    // region Sleep Library :
    /**
     * Sleep Library is part of the Coaching content, so the Coaching request is used here
     */
    suspend fun querySleepLibrary(fetchPolicy: CachePolicy): StatusData<SleepLibraryData> =
        withContext(ioDispatcher) {
            CoachingRequest(
                appComponent = appComponent,
                fetchPolicy = fetchPolicy,
                null,
                ioDispatcher = ioDispatcher
            ).execute().let {
                // Only the sleep library part of the coaching result is kept; the status passes
                // through unchanged, and a missing coaching payload yields null data with that
                // same status.
                StatusData(status = it.status, it.data?.sleepLibraryData)
            }
        }
    // endregion
}
