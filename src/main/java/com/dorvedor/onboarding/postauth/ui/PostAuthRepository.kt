/*
 * Makes the back-end calls of the post-sign-in steps. Patient and consent reads go through the
 * GraphQL client on the IO dispatcher. Activation-code and registration writes build a REST
 * service from the app's REST client on each call. The HIPAA consent is delegated to the therapy
 * onboarding repository. Every write funnels through call, which turns the outcome into a
 * RemoteErrorType where null means accepted, so the step screens only test for null.
 */
package com.dorvedor.onboarding.postauth.ui

import com.dorvedor.appsync.schema.GetConsentsQuery
import com.dorvedor.appsync.schema.GetPatientInfoQuery
import com.dorvedor.appsync.schema.type.ConsentStatus
import com.dorvedor.appsync.schema.type.ConsentType
import com.dorvedor.appsync.schema.type.Journey
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.authentication.onboarding.OnboardingWelcomeRepository
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.additionaldetails.SubmitAdditionalDetailsRequest
import com.dorvedor.rest.endpoint.nightowl.NightOwlService
import com.dorvedor.rest.endpoint.registration.RegistrationService
import kotlinx.coroutines.withContext
import unnamed.RemoteResponse

/**
 * The pre-therapy patient's steps after sign-in: the sleep test's activation code and the registration's
 * height and weight (Nightowl/V1), and the HIPAA consent (Consent/V1, as the therapy patient's onboarding sends it).
 */
class PostAuthRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Built over the same app component, so the consent goes out with the same clients and
     * settings as the therapy onboarding's.
     */
    private val onboarding = OnboardingWelcomeRepository(appComponent)

    /** True for a patient on the pre-therapy diagnostic journey. */
    suspend fun isPreTherapy(): Boolean = withContext(appComponent.ioDispatcher) {
        // A missing answer, patient or journey list counts as an empty list, so the result is
        // false rather than an error.
        appComponent.appSyncClient().execute<GetPatientInfoQuery.Data>(GetPatientInfoQuery()).content
            ?.getPatientWrapper?.patient?.journeys.orEmpty().contains(Journey.preTherapyDiagnostic)
    }

    /** Null when the back end takes the code, else its refusal. */
    suspend fun validateActivationCode(code: String): RemoteErrorType? = call {
        val client = appComponent.getRestClient()
        // A fresh Retrofit instance per request, pointed at the client's base URL; the API key
        // header is added only if the endpoint's configuration asks for it.
        RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(NightOwlService::class.java).validateActivationCode(
            client.headers(RmdEndpointConfiguration.VALIDATE_ACTIVATION_CODE.isApiKeyRequired),
            NightOwlService.ActivationCodeRequest(code)
        ).process().info
    }

    /**
     * Sends the entered height in centimetres and weight in kilograms; the request's two other
     * fields go as empty strings.
     */
    suspend fun submitAdditionalDetails(heightInCentimeters: Int, weightInKilograms: Int): RemoteErrorType? = call {
        val client = appComponent.getRestClient()
        RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(RegistrationService::class.java).updatePreTherapyDiagnosticPatient(
            client.headers(RmdEndpointConfiguration.UPDATE_PRE_THERAPY_DIAGNOSTIC_PATIENT.isApiKeyRequired),
            SubmitAdditionalDetailsRequest(heightInCentimeters, weightInKilograms, "", "")
        ).process().info
    }

    suspend fun submitHipaaConsent(): RemoteErrorType? = onboarding.submitHipaaConsent()

    /** True while the back end does not hold the patient's HIPAA consent as given. */
    suspend fun hipaaConsentRequired(): Boolean = withContext(appComponent.ioDispatcher) {
        // Anything other than a consented status counts as still required: no answer, no consent
        // list, no nightowlHipaa entry or a different status all give true.
        appComponent.appSyncClient().execute<GetConsentsQuery.Data>(GetConsentsQuery()).content?.getPatientWrapper?.consents
            ?.firstOrNull { it.consentType == ConsentType.nightowlHipaa }?.consentStatus != ConsentStatus.consented
    }

    /**
     * Maps a request to the steps' error contract: success gives null, an unsuccessful answer
     * gives its own error type, and any thrown Exception gives ERROR_GENERAL.
     */
    private suspend fun call(request: suspend () -> RemoteResponse): RemoteErrorType? = try {
        request().let { if (it.success) null else it.errorType }
    } catch (e: Exception) {
        RemoteErrorType.ERROR_GENERAL
    }
}
