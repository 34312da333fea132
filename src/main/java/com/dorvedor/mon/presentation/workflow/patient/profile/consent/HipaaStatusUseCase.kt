/*
 * Fetches the patient's consents with a GetConsents query and reduces them to the HIPAA consent.
 * The repository calls execute directly and maps the response to a status plus an optional
 * consent. The use case only forwards the call and exposes the IO dispatcher, so the caller can
 * move the blocking fetch off the main thread.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.consent

import com.dorvedor.appsync.schema.GetConsentsQuery
import com.dorvedor.appsync.schema.type.ConsentStatus
import com.dorvedor.appsync.schema.type.ConsentType
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.CoroutineDispatcher

/** The patient's HIPAA consent: its status, and the address of the consent text. */
data class HipaaConsentStatus(val status: ConsentStatus, val consentUrl: String?)

/** The answer of a fetch: whether it succeeded ([meta]), and the consent, if the patient has one. */
data class HipaaStatusResult(val meta: StatusData.Status, val data: HipaaConsentStatus?)

/** The patient's consents, from the back end (GetConsents). */
class HipaaStatusRepository(private val appComponent: AppComponent) {
    val ioDispatcher: CoroutineDispatcher get() = appComponent.ioDispatcher

    fun fetchHipaaStatus(): HipaaStatusResult {
        val response = appComponent.appSyncClient().execute<GetConsentsQuery.Data>(GetConsentsQuery())
        // A failed query carries its error code and message in the status, with no consent.
        if (!response.isSuccessful) return HipaaStatusResult(StatusData.Status(false, response.stringErrorCode, response.errorMessage), null)
        // Only the first consent of the HIPAA type is taken; a missing patient, list or matching
        // consent gives null data with a successful status.
        val consent = response.content?.getPatientWrapper?.consents?.firstOrNull { it.consentType == ConsentType.nightowlHipaa }
        return HipaaStatusResult(StatusData.Status(), consent?.let { HipaaConsentStatus(it.consentStatus, it.consentUrl) })
    }
}

/** Fetches the HIPAA consent's status (on [ioDispatcher], which the caller switches to). */
class HipaaStatusUseCase(private val repository: HipaaStatusRepository) {
    val ioDispatcher: CoroutineDispatcher get() = repository.ioDispatcher

    fun fetchHipaaStatus(): HipaaStatusResult = repository.fetchHipaaStatus()
}
