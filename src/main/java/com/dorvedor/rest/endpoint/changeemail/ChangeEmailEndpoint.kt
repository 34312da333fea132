/*
 * Wraps the change-of-e-mail call behind a small service interface. A private Retrofit Api posts
 * the request, process() turns the Retrofit Response into a RemoteResult, and
 * toRemoteServerException converts every exception before it leaves. Callers get the service from
 * service(retrofit) and see no Retrofit types.
 */
package com.dorvedor.rest.endpoint.changeemail

import com.dorvedor.rest.api.CHANGE_EMAIL_PATH
import com.dorvedor.rest.api.RmdRemoteResponseSupport
import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toRemoteServerException
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.RemoteResponse
import unnamed.RemoteResult
import unnamed.ResponseResult

/**
 * Asks the back end to move the signed-in patient to a new e-mail address (CHANGE_EMAIL).
 */
internal object ChangeEmailEndpoint {
    interface ChangeEmailService {
        /** @throws com.dorvedor.remote.patient.error.RemoteServerException when no answer comes */
        suspend fun changeEmail(headers: Map<String, String>, request: ChangeEmailRequest): RemoteResult<ChangeEmailResponse>
    }

    /**
     * Creates the Api proxy once per service object, so one service uses the Retrofit it was given
     * for all its calls.
     */
    fun service(retrofit: Retrofit): ChangeEmailService = object : ChangeEmailService {
        private val api = retrofit.create(Api::class.java)

        override suspend fun changeEmail(headers: Map<String, String>, request: ChangeEmailRequest): RemoteResult<ChangeEmailResponse> =
            try {
                // Both the HTTP call and process() run inside the try, so a network failure and a
                // failure while reading the answer are both rethrown through
                // toRemoteServerException.
                api.changeEmail(headers, request).process()
            } catch (e: Exception) {
                throw e.toRemoteServerException()
            }
    }

    private interface Api {
        @POST(CHANGE_EMAIL_PATH)
        suspend fun changeEmail(@HeaderMap headers: Map<String, String>, @Body request: ChangeEmailRequest): Response<ChangeEmailResponse>
    }

    /**
     * Sent as {"email": ...}, holding the new address.
     */
    data class ChangeEmailRequest(@SerializedName("email") val email: String)

    /** The link that sends the confirmation e-mail again comes back as [Entity.resendLink]. */
    data class ChangeEmailResponse(
        @SerializedName("result") val result: ResponseResult,
        @SerializedName("entity") val entity: Entity?,
    ) : RmdRemoteResponseSupport {
        data class Entity(@SerializedName("resendLink") val resendLink: String?)

        override fun remoteResponse(): RemoteResponse = result.toRemoteResponse()
    }
}
