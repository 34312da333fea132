package com.dorvedor.rest.api

import com.google.gson.annotations.SerializedName
import unnamed.RemoteResponse
import unnamed.ResponseResult

/**
 * Provides the mechanism to extract remote response retrieved from Retrofit
 *
 * @property result Remote Response
 */
internal data class RmdGenericResponse(
    @SerializedName("result") val result: ResponseResult,
) : RmdRemoteResponseSupport {

    /**
     * Lets process() take success or failure from the body's result instead of from the HTTP
     * status.
     */
    override fun remoteResponse(): RemoteResponse {
        return result.toRemoteResponse()
    }
}
