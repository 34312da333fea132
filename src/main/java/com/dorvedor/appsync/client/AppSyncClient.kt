/*
 * Posts one AppSync operation as a JSON GraphQL request over OkHttp and turns the reply into an
 * RMONResponse. The variables marshaller fills a MapInputFieldWriter, and the query, name and
 * variables go out in one body. On success the operation's responseFieldMapper reads the parsed
 * data through a MapResponseReader. The call blocks its thread until OkHttp returns.
 */
package com.dorvedor.appsync.client

import com.amazonaws.apollographql.apollo.api.Operation
import com.dorvedor.mon.common.response.RMONResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends the AppSync operations of com.dorvedor.appsync.schema to the back end's GraphQL endpoint
 * (baseUrl + "graphql") with the signed-in session's token, and maps the answer to the operation's
 * Data through its own responseFieldMapper. A GraphQL error, an HTTP error or a failed call comes
 * back as an error RMONResponse: errorCode is the HTTP status (0 when none), stringErrorCode the
 * error's errorType (e.g. "ONBOARDING_FLOW_IN_PROGRESS").
 */
class AppSyncClient(
    private val baseUrl: String,
    private val token: () -> String?,
    private val http: OkHttpClient = OkHttpClient()
) {

    @Suppress("UNCHECKED_CAST")
    fun <D : Operation.Data> execute(operation: Operation<*, *, *>): RMONResponse<D> {
        val variables = linkedMapOf<String, Any?>()
        // Variables come from the marshaller rather than valueMap, so nested inputs arrive as
        // plain maps and lists that Gson can serialise, in write order.
        operation.variables().marshaller().marshal(MapInputFieldWriter(variables))
        val body = GSON.toJson(mapOf(
            "query" to operation.queryDocument(),
            "operationName" to operation.name().name(),
            "variables" to variables
        ))
        // Trailing slashes are stripped before "/graphql" is added, so a base with or without one
        // gives the same URL; token() is called on every request, and a null token sends no
        // Authorization header.
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/graphql")
            .post(body.toRequestBody(JSON))
            .apply { token()?.let { header("Authorization", it) } }
            .build()
        return try {
            http.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // An empty or malformed body counts as an answer with neither data nor errors, so
                // it falls through to the HTTP or missing-data error below.
                val answer = if (text.isBlank()) emptyMap<String, Any?>() else try {
                    GSON.fromJson(text, Map::class.java) as Map<String, Any?>
                } catch (e: JsonParseException) {
                    emptyMap<String, Any?>()
                }
                val errors = answer["errors"] as? List<Map<String, Any?>>
                val data = answer["data"] as? Map<String, Any?>
                when {
                    // Only the first GraphQL error is reported; under HTTP 200 its errorCode is 0,
                    // and a missing errorType becomes ERROR_GENERAL.
                    !errors.isNullOrEmpty() -> RMONResponse.errorResponse(
                        if (response.isSuccessful) 0 else response.code,
                        (errors[0]["errorType"] as? String) ?: "ERROR_GENERAL",
                        errors[0]["message"] as? String,
                        null
                    )
                    // A 200 answer without a data object is still an error, with errorCode 200 and
                    // the HTTP reason phrase.
                    !response.isSuccessful || data == null ->
                        RMONResponse.errorResponse(response.code, "ERROR_GENERAL", response.message, null)
                    else -> RMONResponse.successResponse(operation.responseFieldMapper().map(MapResponseReader(data)) as D)
                }
            }
        } catch (e: IOException) {
            // Only I/O failures become error responses; an exception from the response mapper
            // reaches the caller.
            RMONResponse.errorResponse(0, "ERROR_GENERAL", e.message, null)
        }
    }

    companion object {
        private val GSON = Gson()
        private val JSON = "application/json".toMediaType()
    }
}
