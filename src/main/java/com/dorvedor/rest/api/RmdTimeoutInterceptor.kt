/*
 * Provides an OkHttp interceptor that sets timeouts per request, keyed on a request header.
 */
package com.dorvedor.rest.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

/**
 * Lets one request set its own timeouts: a [TIMEOUT] header (milliseconds) replaces the client's
 * connect, read and write timeouts for that call and is not sent.
 */
internal object RmdTimeoutInterceptor {
    const val TIMEOUT = "X-Timeout"

    val httpTimeoutInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        // A missing header, or one that is not an integer such as "5s", sends the request on
        // unchanged with the client's own timeouts.
        val timeout = request.header(TIMEOUT)?.toIntOrNull() ?: return@Interceptor chain.proceed(request)
        // For example, X-Timeout: 5000 gives this call 5 seconds each for connect, read and write.
        chain
            .withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
            .proceed(request.newBuilder().removeHeader(TIMEOUT).build())
    }
}
