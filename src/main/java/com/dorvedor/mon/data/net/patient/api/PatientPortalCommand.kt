/*
 * Builds one patient-portal request from its method, path and body and runs it synchronously
 * through RMONPatientOkHttpConnector.
 */
package com.dorvedor.mon.data.net.patient.api

import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.serializable.GsonUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One call of the patient portal, run on a network executor: [method] to [path] (under the root
 * address) with [body] as JSON; the answer goes to [callback], its content read as [responseClass].
 */
abstract class PatientPortalCommand<T>(
    private val method: String,
    private val path: String,
    private val body: Any?,
    private val responseClass: Class<T>,
    private val callback: ResponseCallback<T>,
) : Runnable {
    override fun run() {
        // A null body sends no body, which OkHttp accepts only for methods such as GET and DELETE;
        // POST and PUT need one.
        val request = Request.Builder()
            .url(UrlResolver.resolve(path))
            .method(method, body?.let { GsonUtil.gson.toJson(it).toRequestBody("application/json".toMediaType()) })
            .build()
        // The callback runs on the thread that ran the command, not on the main thread.
        callback.onResponse(RMONPatientOkHttpConnector.execute(request, responseClass))
    }

    companion object

    object CompanionAccessor {
        fun get(companion: Companion): Any = companion
    }
}
