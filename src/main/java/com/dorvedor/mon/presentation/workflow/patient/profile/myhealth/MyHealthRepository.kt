/*
 * Loads and saves the patient's health profile through the AppSync client and turns each response
 * into HealthViewData. Both public requests go through call. It runs the network step on the IO
 * dispatcher and wraps the outcome in RemoteStatus.Success, carrying either the data or the
 * server's error code and message. It also stores the whole request as lastCall. remakeServerCall
 * replays that stored request, and reset forgets it.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myhealth

import com.dorvedor.appsync.schema.GetMyHealthProfileQuery
import com.dorvedor.appsync.schema.UpdateMyHealthProfileMutation
import com.dorvedor.appsync.schema.type.UpdatePatientInput
import com.dorvedor.mon.apollo.type.SleepTestType
import com.dorvedor.mon.apollo.type.StartTherapyGroup
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.objects.MetaDataResponse
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.withContext

/** The My health screen's data: GetMyHealthProfile reads it, UpdateMyHealthProfile saves it. */
class MyHealthRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Every start therapy group and sleep test type except the UNKNOWN__ entries, so the lists
     * hold only named values.
     */
    val metaData = MetaDataResponse(
        StartTherapyGroup.entries - StartTherapyGroup.UNKNOWN__,
        SleepTestType.entries - SleepTestType.UNKNOWN__,
    )

    /**
     * The last request as a closure that already captures its input; every call overwrites it, and
     * reset clears it.
     */
    private var lastCall: (suspend () -> RemoteStatus<HealthViewData>)? = null

    suspend fun queryHealthData(fetchPolicy: CachePolicy) = call {
        val response = appComponent.appSyncClient().execute<GetMyHealthProfileQuery.Data>(GetMyHealthProfileQuery())
        // A null anywhere along content, wrapper or patient gives null data, which still counts as
        // success when the response succeeded.
        response to response.content?.patientWrapper?.patient?.let { healthViewData(it.startTherapyGroup?.rawValue(), it.userEnteredAhi, it.sleepTestType?.rawValue()) }
    }

    suspend fun mutateHealthProfile(data: HealthViewData) = call {
        // startTherapyGroup may be sent as null, while sleepTestType always has a raw value. The
        // AHI is widened from Float to Double for the input.
        val input = UpdatePatientInput()
            .with("startTherapyGroup", data.startTherapyGroup?.rawValue)
            .with("userEnteredAhi", data.userEnteredAhi.toDouble())
            .with("sleepTestType", data.sleepTestType.rawValue)
        val response = appComponent.appSyncClient().execute<UpdateMyHealthProfileMutation.UpdateMyHealthProfileData>(UpdateMyHealthProfileMutation(input))
        response to response.content?.updatePatient?.let { healthViewData(it.startTherapyGroup?.rawValue(), it.userEnteredAhi, it.sleepTestType?.rawValue()) }
    }

    /** Sends the last request again; its result, or null when none was sent. */
    suspend fun remakeServerCall() = lastCall?.invoke()

    override fun reset() {
        lastCall = null
    }

    /**
     * A failed response still returns RemoteStatus.Success; the failure is carried in
     * StatusData.Status(false, code, message). Exceptions thrown by request are not caught here.
     */
    private suspend fun call(request: suspend () -> Pair<RMONResponse<*>, HealthViewData?>): RemoteStatus<HealthViewData> {
        val run: suspend () -> RemoteStatus<HealthViewData> = {
            val (response, data) = withContext(appComponent.ioDispatcher) { request() }
            RemoteStatus.Success(
                if (response.isSuccessful) StatusData(data = data)
                else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
            )
        }
        // Stored before running, so even a request that throws can be replayed by
        // remakeServerCall.
        lastCall = run
        return run()
    }

    /**
     * An unmatched or null group gives null, an unmatched sleep test type gives UNKNOWN__, and a
     * missing AHI gives 0.0f; an AHI of 12.5 becomes 12.5f.
     */
    private fun healthViewData(startTherapyGroup: String?, userEnteredAhi: Double?, sleepTestType: String?) = HealthViewData(
        StartTherapyGroup.entries.firstOrNull { it.rawValue == startTherapyGroup },
        userEnteredAhi?.toFloat() ?: 0.0f,
        SleepTestType.entries.firstOrNull { it.rawValue == sleepTestType } ?: SleepTestType.UNKNOWN__,
    )
}
