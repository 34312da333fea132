/*
 * Fetches the mask catalogue with a blocking OkHttp call on whichever thread runs it, then posts
 * the result to the main thread. It uses the app component's HTTP client and the logged-out
 * session's token. Every outcome becomes an RMONResponse, so the callback always gets exactly one
 * answer.
 */
package com.dorvedor.mon.data.net.patient.api

import android.os.Handler
import android.os.Looper
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.objects.MaskDataResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Asks the back end for the mask catalogue of [countryCode] and [language] (GET v1/masks/assets) and
 * hands the answer to [callback] on the main thread.
 */
class GetMaskAssetsTask(
    private val countryCode: String,
    private val language: String,
    private val callback: ResponseCallback<MaskDataResponse>,
    private val ioDispatcher: CoroutineDispatcher,
) : Runnable {
    override fun run() {
        val component = RMONApplication.appComponent()
        val url = "${UrlResolver.getBaseUrl()}v1/masks/assets".toHttpUrl().newBuilder()
            .addQueryParameter("country", countryCode)
            .addQueryParameter("language", language)
            .build()
        // Read from the LOGGED_OUT session; when it is null, no Authorization header is sent.
        val token = (component.sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).token
        val request = Request.Builder().url(url).apply { token?.let { header("Authorization", it) } }.build()
        val response: RMONResponse<MaskDataResponse> = try {
            component.http.newCall(request).execute().use {
                val body = it.body?.string()
                // A 2xx answer is parsed whole; a non-2xx answer keeps the HTTP status as its
                // code.
                if (it.isSuccessful) RMONResponse.successResponse<MaskDataResponse>(Gson().fromJson(body, MaskDataResponse::class.java))
                else RMONResponse.errorResponse<MaskDataResponse>(it.code, "ERROR_GENERAL", it.message, null)
            }
        } catch (e: Exception) {
            // Any exception, from the network or from parsing, becomes error code 0.
            RMONResponse.errorResponse<MaskDataResponse>(0, "ERROR_GENERAL", e.message, null)
        }
        // Posting puts the callback on the main thread, whatever thread ran the task.
        Handler(Looper.getMainLooper()).post { callback.onResponse(response) }
    }
}
