/*
 * Wraps the GET that follows a change-of-e-mail resend link, shaped like the change call: a
 * private Api, process() for the result, and exceptions converted by toRemoteServerException
 * before they leave.
 */
package com.dorvedor.rest.endpoint.changeemail

import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toRemoteServerException
import okhttp3.HttpUrl
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import unnamed.RemoteResult

/**
 * Follows the resend link of a change of e-mail (RESEND_EMAIL): the link is the whole address; an
 * expired one is answered FORBIDDEN.
 */
internal object ResendChangeEmailEndpoint {
    interface ResendChangeEmailService {
        /** @throws com.dorvedor.remote.patient.error.RemoteServerException when no answer comes */
        suspend fun resendChangeEmail(headers: Map<String, String>, resendLink: HttpUrl): RemoteResult<Void>
    }

    fun service(retrofit: Retrofit): ResendChangeEmailService = object : ResendChangeEmailService {
        private val api = retrofit.create(Api::class.java)

        override suspend fun resendChangeEmail(headers: Map<String, String>, resendLink: HttpUrl): RemoteResult<Void> =
            try {
                api.resendChangeEmail(headers, resendLink).process()
            } catch (e: Exception) {
                throw e.toRemoteServerException()
            }
    }

    private interface Api {
        @GET
        suspend fun resendChangeEmail(@HeaderMap headers: Map<String, String>, @Url resendLink: HttpUrl): Response<Void>
    }
}
