/*
 * Works out which onboarding steps the signed-in patient still has open, and sends the answers to
 * those steps. openSteps runs two AppSync queries on the I/O dispatcher and packs the result into
 * a Bundle of flags. Each submit method builds a Retrofit service on the REST client's base URL
 * and goes through call, which turns the reply or any exception into a nullable error type.
 */
package com.dorvedor.mon.presentation.workflow.authentication.onboarding

import android.os.Bundle
import com.dorvedor.appsync.schema.GetConsentsQuery
import com.dorvedor.appsync.schema.GetPatientInfoQuery
import com.dorvedor.appsync.schema.type.ConsentStatus
import com.dorvedor.appsync.schema.type.ConsentType
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.additionaldetails.SubmitAdditionalDetailsRequest
import com.dorvedor.rest.endpoint.consent.ConsentService
import com.dorvedor.rest.endpoint.registration.RegistrationService
import kotlinx.coroutines.withContext
import unnamed.RemoteResponse

/**
 * The signed-in patient's onboarding: which steps are still open (the registration's height and weight,
 * the HIPAA consent), and the answers of the steps, sent to the back end.
 */
class OnboardingWelcomeRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /** The onboarding_* flags of the open steps, or null when the patient has none open. */
    suspend fun openSteps(): Bundle? = withContext(appComponent.ioDispatcher) {
        val client = appComponent.appSyncClient()
        // A missing patient, from no content or no wrapper, counts as no open registration step,
        // not as an error.
        val patient = client.execute<GetPatientInfoQuery.Data>(GetPatientInfoQuery()).content?.getPatientWrapper?.patient
        val consent = client.execute<GetConsentsQuery.Data>(GetConsentsQuery()).content?.getPatientWrapper?.consents
            ?.firstOrNull { it.consentType == ConsentType.nightowlHipaa }
        val additionalRegistration = patient != null && (patient.heightInCm == null || patient.weightInKg == null)
        // The step is open for any status other than consented or notApplicable, so a pending
        // status gives true.
        val hipaa = consent != null && consent.consentStatus != ConsentStatus.consented && consent.consentStatus != ConsentStatus.notApplicable
        // When both steps are closed the result is null, so a non-null Bundle always has at least
        // one flag set to true.
        if (!additionalRegistration && !hipaa) return@withContext null
        Bundle().apply {
            putBoolean("onboarding_additional_registration_required", additionalRegistration)
            putBoolean("onboarding_is_consent_type_hipaa", hipaa)
            // The URL is put even when only the registration step is open, and it is null when no
            // HIPAA consent was found.
            putString("onboarding_hipaa_content_url", consent?.consentUrl)
        }
    }

    /** Sends the height and weight to the registration; null when taken, else the refusal. */
    suspend fun submitAdditionalDetails(heightInCentimeters: Int, weightInKilograms: Int): RemoteErrorType? = call {
        val client = appComponent.getRestClient()
        RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(RegistrationService::class.java).updateTherapyPapPatient(
            client.headers(RmdEndpointConfiguration.UPDATE_THERAPY_PAP_PATIENT.isApiKeyRequired),
            SubmitAdditionalDetailsRequest(heightInCentimeters, weightInKilograms, "", "")
        ).process().info
    }

    /** Records the patient's consent to HIPAA; null when taken, else the refusal. */
    suspend fun submitHipaaConsent(): RemoteErrorType? = call {
        val client = appComponent.getRestClient()
        RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(ConsentService::class.java).submitConsent(
            client.headers(RmdEndpointConfiguration.SUBMIT_CONSENT_SERVICE.isApiKeyRequired),
            ConsentService.ConsentStatusRequest(ConsentType.nightowlHipaa.rawValue(), ConsentStatus.consented.rawValue())
        ).process().info
    }

    private suspend fun call(request: suspend () -> RemoteResponse): RemoteErrorType? = try {
        // A successful reply maps to null and a refusal to its own error type. Any thrown
        // exception becomes ERROR_GENERAL, so callers see one nullable result.
        request().let { if (it.success) null else it.errorType }
    } catch (e: Exception) {
        RemoteErrorType.ERROR_GENERAL
    }
}
