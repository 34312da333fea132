/*
 * Fetches the patient's achievements with GetAchievementsQuery on the IO dispatcher and turns each
 * one into an AchievementData, then wraps the list in MyAchievementsData. Both outcomes come back
 * as RemoteStatus.Success, so a caller tells a failed call apart only by a StatusData.Status whose
 * first value is false.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import com.dorvedor.appsync.schema.GetAchievementsQuery
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import java.time.LocalDate
import kotlinx.coroutines.withContext

/** The patient's achievements (GetAchievements). */
class MyAchievementsRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    suspend fun requestMyAchievements(fetchPolicy: CachePolicy): RemoteStatus<MyAchievementsData> {
        val response = withContext(appComponent.ioDispatcher) {
            appComponent.appSyncClient().execute<GetAchievementsQuery.AchievementsData>(GetAchievementsQuery())
        }
        // A failed call carries the error code and message and no data.
        if (!response.isSuccessful) return RemoteStatus.Success(StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage)))
        val achievements = response.content?.patientWrapper?.achievements?.map {
            // The second value is always null here; earnedDate, when present, is parsed by
            // LocalDate.parse in ISO form before toDate().
            AchievementData(it.id, null, it.name, it.description, it.imageUrl, it.earnedDate?.let { date -> LocalDate.parse(date).toDate() })
        }
        // A missing patient or achievement list gives a successful StatusData whose data is null,
        // not an empty MyAchievementsData.
        return RemoteStatus.Success(StatusData(data = achievements?.let(::MyAchievementsData)))
    }
}
