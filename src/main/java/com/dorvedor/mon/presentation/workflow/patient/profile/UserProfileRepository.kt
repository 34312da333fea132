/*
 * Fetches the profile hub's data in two GraphQL calls on the IO dispatcher. The patient-info call
 * is used only to record the patient's journey, and the user-profile call is mapped into a
 * UserProfileModel. The journey is kept in a field read by getCurrentPatientJourney, so it
 * reflects only the latest request and stays UNKNOWN__ until one has run. A failed profile call is
 * still returned as RemoteStatus.Success, whose StatusData holds an unsuccessful status with the
 * error code and message.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import com.dorvedor.appsync.schema.GetPatientInfoQuery
import com.dorvedor.appsync.schema.GetUserProfileQuery
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.apollo.type.PatientJourney
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.withContext

/** The profile hub's data: GetUserProfile, and the patient's journey from GetPatientInfo. */
class UserProfileRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    private var patientJourney: PatientJourney = PatientJourney.UNKNOWN__

    fun getCurrentPatientJourney(): PatientJourney = patientJourney

    suspend fun requestAllProfileInformation(cachePolicy: CachePolicy): RemoteStatus<UserProfileModel> =
        withContext(appComponent.ioDispatcher) {
            val client = appComponent.appSyncClient()
            val info = client.execute<GetPatientInfoQuery.Data>(GetPatientInfoQuery())
            // Only the first journey counts, matched to the enum by raw value; a missing patient,
            // an empty list or an unmatched value falls back to UNKNOWN__. The journey is stored
            // even if the profile call then fails.
            patientJourney = info.content?.getPatientWrapper?.patient?.journeys?.firstOrNull()
                ?.let { PatientJourney.entries.find { journey -> journey.rawValue == it.rawValue() } }
                ?: PatientJourney.UNKNOWN__
            val profile = client.execute<GetUserProfileQuery.Data>(GetUserProfileQuery())
            val data = profile.content
            // A response that succeeds without content is treated like a failure.
            if (!profile.isSuccessful || data == null) {
                RemoteStatus.Success(StatusData(StatusData.Status(false, profile.stringErrorCode, profile.errorMessage)))
            } else {
                val patient = data.getPatientWrapper?.patient
                RemoteStatus.Success(StatusData(data = UserProfileModel(
                    fullName = listOfNotNull(patient?.firstName, patient?.lastName).joinToString(" "),
                    email = patient?.email.orEmpty(),
                    overAll = patient?.overallProgress ?: 0,
                    aboutMe = patient?.aboutMeProgress ?: 0,
                    myHealth = patient?.myHealthProgress ?: 0,
                    myEquipment = patient?.myEquipmentProgress ?: 0,
                    hasMyAchievements = data.getFeatureMetadata?.achievements?.enabled == true,
                    fgSeries = data.getPatientWrapper?.fgDevices?.firstOrNull()?.deviceSeries
                        ?.let { FgSeries.fromRawValue(it.rawValue()) },
                    isHealthProfileVisible = true
                )))
            }
        }
}
