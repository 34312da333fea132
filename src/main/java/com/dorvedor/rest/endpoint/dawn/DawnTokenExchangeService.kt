/*
 * Declares the call that exchanges the session, carried only in the headers, for a Dawn token
 * inside the usual result envelope.
 */
package com.dorvedor.rest.endpoint.dawn

import com.dorvedor.rest.api.DAWN_TOKEN_EXCHANGE_PATH
import com.dorvedor.rest.api.RmdRemoteResponseSupport
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.RemoteResponse
import unnamed.ResponseResult

/**
 * Exchanges the signed-in patient's session for a Dawn token (DAWN_TOKEN_EXCHANGE).
 */
internal interface DawnTokenExchangeService {
    @POST(DAWN_TOKEN_EXCHANGE_PATH)
    suspend fun exchangeToken(@HeaderMap headers: Map<String, String>): Response<DawnTokenResponse>

    /**
     * entity is null when the answer holds no token. remoteResponse() gives the envelope's result
     * as a RemoteResponse, the RmdRemoteResponseSupport contract that every enveloped answer here
     * follows.
     */
    data class DawnTokenResponse(
        @SerializedName("result") val result: ResponseResult,
        @SerializedName("entity") val entity: Token?,
    ) : RmdRemoteResponseSupport {
        data class Token(@SerializedName("token") val token: String)

        override fun remoteResponse(): RemoteResponse = result.toRemoteResponse()
    }
}
