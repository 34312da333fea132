/*
 * Declares the Retrofit call that records a consent answer and returns the generic envelope.
 */
package com.dorvedor.rest.endpoint.consent

import com.dorvedor.rest.api.RmdGenericResponse
import com.dorvedor.rest.api.SUBMIT_CONSENT_SERVICE_PATH
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Records the patient's answer to a consent (SUBMIT_CONSENT_SERVICE).
 */
internal interface ConsentService {
    @POST(SUBMIT_CONSENT_SERVICE_PATH)
    suspend fun submitConsent(
        @HeaderMap headers: Map<String, String>,
        @Body request: ConsentStatusRequest,
    ): Response<RmdGenericResponse>

    /**
     * Both fields are sent exactly as given, as {"consentType": ..., "status": ...}; nothing here
     * checks their values.
     */
    data class ConsentStatusRequest(
        @SerializedName("consentType") val consentType: String,
        @SerializedName("status") val status: String,
    )
}
