/*
 * Gives a request's body upload-progress reporting when the request carries a ProgressCallback tag
 * and has a body. PUT and POST bodies are swapped for an RmdProgressRequestBody. Every other
 * request goes through with no progress reporting.
 */
package com.dorvedor.rest.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RmdProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request without the callback tag proceeds untouched, and so does a tagged request with
        // no body.
        val progressCallback = request.tag(ProgressCallback::class.java) ?: return chain.proceed(request)
        return if (request.body == null) chain.proceed(request) else chain.proceed(wrapRequest(request, progressCallback))
    }

    private fun wrapRequest(
        request: Request,
        progressCallback: ProgressCallback,
    ): Request {
        // The method is matched ignoring case. Any other method with a body, such as PATCH, is
        // rebuilt with its original body, so it reports no progress. The !! cannot fail because
        // intercept has already rejected null bodies.
        return request
            .newBuilder()
            .applyIf(request.method.equals(PUT, ignoreCase = true)) {
                put(RmdProgressRequestBody(request.body!!, progressCallback))
            }
            .applyIf(request.method.equals(POST, ignoreCase = true)) {
                post(RmdProgressRequestBody(request.body!!, progressCallback))
            }
            .build()
    }

    /**
     * Runs the builder block only when the condition holds, which keeps the chain fluent.
     */
    private fun Request.Builder.applyIf(condition: Boolean, block: Request.Builder.() -> Request.Builder): Request.Builder {
        return if (condition) block(this) else this
    }

    companion object {
        private const val PUT = "put"
        private const val POST = "post"
    }
}
