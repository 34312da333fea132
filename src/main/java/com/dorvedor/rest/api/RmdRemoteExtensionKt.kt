/*
 * Turns Retrofit responses into RemoteResult values, turns host strings into HTTPS URLs, and maps
 * exceptions to RemoteServerException. For a failed response, process tries three sources in
 * order: the error body's JSON result, then the HTTP status code, then INVALID_DATA.
 */
@file:JvmName("RmdRemoteExtensionKt")

package com.dorvedor.rest.api

import com.google.gson.JsonParseException
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.remote.patient.error.RemoteServerException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.HttpException
import retrofit2.Response
import unnamed.RemoteResponse
import unnamed.RemoteResult

/**
 * Process the retrieved response.
 */
internal fun <T> Response<T>.process(): RemoteResult<T> {
    // The raw OkHttp response supplies the success flag and the status code.
    val httpResponse = raw()
    return try {
        when {
            httpResponse.isSuccessful -> {
                // A body that implements RmdRemoteResponseSupport supplies its own status. Any
                // other body, null included, counts as a success with NO_ERROR.
                when (val body = body()) {
                    is RmdRemoteResponseSupport -> RemoteResult(body.remoteResponse(), body)
                    else -> RemoteResult(RemoteResponse(true, RemoteErrorType.NO_ERROR), body)
                }
            }

            else -> {
                // string() reads the whole error body and uses it up. A null or empty body skips
                // JSON parsing and falls back to the status code.
                val errorBody = errorBody()?.string()
                if (!errorBody.isNullOrEmpty()) {
                    try {
                        val errorResult = RmdErrorBody.fromJsonOrException(errorBody)
                        // Gson can leave the declared non-null result unset when the field is absent.
                        @Suppress("SENSELESS_COMPARISON")
                        if (errorResult.result == null) throw JsonParseException("Missing result")
                        RemoteResult(errorResult.result.toRemoteResponse(), null)
                    } catch (je: JsonParseException) {
                        try {
                            // When the error JSON cannot be parsed or has no result, the status
                            // code alone decides the response.
                            RemoteResult(RemoteResponse.fromHttpCode(httpResponse.code), null)
                        } catch (je: JsonParseException) {
                            RemoteResult(RemoteResponse(false, RemoteErrorType.INVALID_DATA, null, null), null)
                        }
                    }
                } else {
                    try {
                        RemoteResult(RemoteResponse.fromHttpCode(httpResponse.code), null)
                    } catch (je: JsonParseException) {
                        RemoteResult(RemoteResponse(false, RemoteErrorType.INVALID_DATA, null, null), null)
                    }
                }
            }
        }
    } catch (e: RemoteServerException) {
        // A RemoteServerException that escapes any branch above becomes a failed result carrying
        // its error type.
        RemoteResult(RemoteResponse(false, e.errorType, null, null), null)
    }
}

internal fun String.toHttpsUrlOrNull(): HttpUrl? {
    var urlString = this

    if (!startsWith("http")) {
        urlString = "https://$this"
    }

    return try {
        urlString.toHttpUrl()
    } catch (_: IllegalArgumentException) {
        null
    }
}

/**
 * An existing RemoteServerException is kept, a Retrofit HttpException is mapped by its status
 * code, and any other exception becomes ERROR_GENERAL.
 */
internal fun Exception.toRemoteServerException(): RemoteServerException = when (this) {
    is RemoteServerException -> this
    is HttpException -> RemoteServerException(RemoteErrorType.fromHttpCode(this.code()))
    else -> RemoteServerException(RemoteErrorType.ERROR_GENERAL)
}
