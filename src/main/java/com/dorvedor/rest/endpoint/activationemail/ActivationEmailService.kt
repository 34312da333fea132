/*
 * Declares the Retrofit call that asks the back end to send an account's activation e-mail again.
 */
package com.dorvedor.rest.endpoint.activationemail

import com.dorvedor.rest.api.RmdGenericResponse
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Sends the link that activates a new account to its e-mail again (RESEND_EMAIL). */
internal interface ActivationEmailService {
    /**
     * The path is written out here instead of coming from the shared path constants. The body is
     * {"email": ...} and the answer is the generic envelope.
     */
    @POST("V1/Patient/ResendActivationEmail")
    suspend fun resendActivationEmail(
        @HeaderMap headers: Map<String, String>,
        @Body request: ActivationEmailRequest,
    ): Response<RmdGenericResponse>

    data class ActivationEmailRequest(@SerializedName("email") val email: String)
}
