/*
 * Loads and saves the patient's About me details through GraphQL and publishes each outcome on one
 * StateFlow. Both operations go through load, which sets Loading, runs the request on the IO
 * dispatcher, and then sets Success carrying either the mapped data or the error status. Because
 * the flow is shared, a save's result replaces a load's. aboutMeData turns the server's nullable
 * strings into AboutMeData, parsing the date and time zone. reset returns the flow to Unknown.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import com.dorvedor.appsync.schema.GetAboutMeQuery
import com.dorvedor.appsync.schema.GetPatientInfoQuery
import com.dorvedor.appsync.schema.UpdateAboutMeMutation
import com.dorvedor.appsync.schema.type.Gender
import com.dorvedor.appsync.schema.type.Journey
import com.dorvedor.appsync.schema.type.UpdatePatientInput
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The About me screen's data: GetAboutMe reads it, UpdateAboutMe saves it; [remoteStatus] holds the
 * last answer of either, a GraphQL error as an unsuccessful [StatusData].
 */
class AboutMeRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Starts at Unknown, and reset sets it back, so observers can tell that nothing has been
     * requested yet.
     */
    private val _remoteStatus = MutableStateFlow<RemoteStatus<AboutMeData>>(RemoteStatus.Unknown)
    val remoteStatus: StateFlow<RemoteStatus<AboutMeData>> = _remoteStatus.asStateFlow()

    /** The youngest age the patient's region accepts; none is known to the app's data. */
    val ageLimit: Int? = null

    /** A patient signed in with e-mail and password may change the e-mail. */
    val allowChangeEmail: Boolean? get() = (appComponent.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).isSignedIn

    /** True for a patient on the pre-therapy diagnostic journey (known after [queryAboutMe]). */
    var isPreTherapyUser = false
        private set

    suspend fun queryAboutMe(cachePolicy: CachePolicy) = load {
        val client = appComponent.appSyncClient()
        // If the info call returns no journeys, isPreTherapyUser keeps its previous value rather
        // than becoming false.
        client.execute<GetPatientInfoQuery.Data>(GetPatientInfoQuery()).content?.getPatientWrapper?.patient?.journeys?.let {
            isPreTherapyUser = Journey.preTherapyDiagnostic in it
        }
        // The info call's own errors are not checked; only this response decides success.
        val response = client.execute<GetAboutMeQuery.AboutMeData>(GetAboutMeQuery())
        // Pairs the response with the mapped data, which is null when no patient is returned; load
        // still reports success with null data if the response succeeded.
        response to response.content?.patientWrapper?.patient?.let {
            aboutMeData(it.firstName, it.lastName, it.heightInCm, it.weightInKg, it.furiganaGivenName,
                it.furiganaFamilyName, it.dateOfBirth, it.gender, it.phoneNumber, it.email, it.timezoneId)
        }
    }

    suspend fun mutateAboutMe(data: AboutMeData) = load {
        // Every field is sent, nulls included: the birth date as LocalDate.toString text
        // (yyyy-MM-dd) and the time zone as its ID, such as Europe/Paris. The e-mail is not part
        // of the input.
        val input = UpdatePatientInput()
            .with("firstName", data.firstName)
            .with("lastName", data.lastName)
            .with("heightInCm", data.height)
            .with("weightInKg", data.weight)
            .with("furiganaGivenName", data.furiganaGivenName)
            .with("furiganaFamilyName", data.furiganaFamilyName)
            .with("dateOfBirth", data.dateOfBirth?.toString())
            .with("gender", data.gender)
            .with("phoneNumber", data.phoneNumber)
            .with("timezoneId", data.timeZone.id)
        val response = appComponent.appSyncClient().execute<UpdateAboutMeMutation.Data>(UpdateAboutMeMutation(input))
        // Maps the patient returned by the mutation, so the flow holds what the server saved
        // rather than what was sent.
        response to response.content?.patient?.let {
            aboutMeData(it.firstName, it.lastName, it.heightInCm, it.weightInKg, it.furiganaGivenName,
                it.furiganaFamilyName, it.dateOfBirth, it.gender, it.phoneNumber, it.email, it.timezoneId)
        }
    }

    override fun reset() {
        _remoteStatus.value = RemoteStatus.Unknown
    }

    /**
     * Loading is set before the request and Success after it, so observers always see Loading
     * between two results.
     */
    private suspend fun load(request: suspend () -> Pair<RMONResponse<*>, AboutMeData?>) {
        _remoteStatus.value = RemoteStatus.Loading
        val (response, data) = withContext(appComponent.ioDispatcher) { request() }
        // Success wraps both outcomes; callers tell them apart by the StatusData's status, not by
        // the RemoteStatus type.
        _remoteStatus.value = RemoteStatus.Success(
            if (response.isSuccessful) StatusData(data = data)
            else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
        )
    }

    /**
     * Null names become empty strings, and a null time zone ID falls back to the device default;
     * TimeZone.getTimeZone returns GMT for an ID it does not recognise. LocalDate.parse expects
     * ISO yyyy-MM-dd and throws on any other format.
     */
    private fun aboutMeData(
        firstName: String?, lastName: String?, height: Double?, weight: Double?, furiganaGivenName: String?,
        furiganaFamilyName: String?, dateOfBirth: String?, gender: Gender?,
        phoneNumber: String?, email: String?, timezoneId: String?
    ) = AboutMeData(
        firstName.orEmpty(), lastName.orEmpty(), height, weight, furiganaGivenName, furiganaFamilyName,
        dateOfBirth?.let { LocalDate.parse(it) }, gender, phoneNumber, email,
        timezoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
    )
}
