/*
 * Runs patient-portal requests on one shared OkHttpClient and turns every answer into an
 * RMONResponse.
 */
package com.dorvedor.mon.data.net.patient.api

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.serializable.GsonUtil
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends the patient portal's requests. An answer other than 2xx carries
 * {"errorCode", "stringErrorCode", "errorMessage"}; no answer at all, or an answer that is not JSON,
 * is error code -1.
 */
object RMONPatientOkHttpConnector {
    /**
     * Built on first use, with 30-second timeouts and no body logging.
     */
    private val client: OkHttpClient by lazy { OkHttpClientFactory.create(false) }

    object OkHttpClientFactory {
        /** [logBodies] logs each request and answer whole. */
        fun create(logBodies: Boolean): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (logBodies) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }

    fun <T> execute(request: Request, responseClass: Class<T>): RMONResponse<T> = try {
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (response.isSuccessful) {
                // A blank 2xx body gives success with null data.
                RMONResponse.successResponse(if (body.isBlank()) null else GsonUtil.gson.fromJson(body, responseClass))
            } else {
                // An error body that is not JSON is swallowed here, so the HTTP status becomes the
                // code: a 500 with an HTML page gives 500, not -1.
                val error = runCatching { GsonUtil.gson.fromJson(body, ErrorBody::class.java) }.getOrNull()
                RMONResponse.errorResponse(error?.errorCode ?: response.code, error?.stringErrorCode, error?.errorMessage, null)
            }
        }
    } catch (e: IOException) {
        // Covers connection failures and the 30-second timeouts.
        RMONResponse.errorResponse(-1, null, e.message, null)
    } catch (e: JsonParseException) {
        // Reached when a 2xx body is not valid JSON for responseClass; other exceptions reach the
        // caller.
        RMONResponse.errorResponse(-1, null, e.message, null)
    }

    /**
     * Any field missing from the body is null, so errorCode falls back to the HTTP status.
     */
    private class ErrorBody(val errorCode: Int?, val stringErrorCode: String?, val errorMessage: String?)
}
