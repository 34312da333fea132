/*
 * Declares the registration calls. Each journey, therapy PAP or pre-therapy diagnostic, has its
 * own register path, which takes the patient's identity, and its own update path, which takes
 * SubmitAdditionalDetailsRequest. All four return the generic envelope, so a caller reads the
 * outcome from its result alone.
 */
package com.dorvedor.rest.endpoint.registration

import com.dorvedor.rest.api.REGISTER_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH
import com.dorvedor.rest.api.REGISTER_THERAPY_PAP_PATIENT_PATH
import com.dorvedor.rest.api.RmdGenericResponse
import com.dorvedor.rest.api.UPDATE_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH
import com.dorvedor.rest.api.UPDATE_THERAPY_PAP_PATIENT_PATH
import com.dorvedor.rest.endpoint.additionaldetails.SubmitAdditionalDetailsRequest
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Registers a new patient, on therapy (PAP) or before it (pre-therapy diagnostic), and later adds
 * the additional details to that registration.
 */
internal interface RegistrationService {
    /**
     * Both register calls send the same PatientRegistrationRequest; only the path differs between
     * them.
     */
    @POST(REGISTER_THERAPY_PAP_PATIENT_PATH)
    suspend fun registerTherapyPapPatient(
        @HeaderMap headers: Map<String, String>,
        @Body request: PatientRegistrationRequest,
    ): Response<RmdGenericResponse>

    @POST(REGISTER_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH)
    suspend fun registerPreTherapyDiagnosticPatient(
        @HeaderMap headers: Map<String, String>,
        @Body request: PatientRegistrationRequest,
    ): Response<RmdGenericResponse>

    /**
     * The update calls send SubmitAdditionalDetailsRequest instead of the registration body, and
     * they too differ only by path.
     */
    @POST(UPDATE_THERAPY_PAP_PATIENT_PATH)
    suspend fun updateTherapyPapPatient(
        @HeaderMap headers: Map<String, String>,
        @Body request: SubmitAdditionalDetailsRequest,
    ): Response<RmdGenericResponse>

    @POST(UPDATE_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH)
    suspend fun updatePreTherapyDiagnosticPatient(
        @HeaderMap headers: Map<String, String>,
        @Body request: SubmitAdditionalDetailsRequest,
    ): Response<RmdGenericResponse>

    /**
     * serialNumber is the only nullable field; every other field must be given.
     */
    data class PatientRegistrationRequest(
        @SerializedName("email") val email: String,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("country") val country: String,
        @SerializedName("serialNumber") val serialNumber: String?,
    )
}
