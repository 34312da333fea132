/*
 * Supplies an OkHttp logging interceptor that logs nothing.
 */
package com.dorvedor.rest.api

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides the HttpLogging for rest requests/responses
 */
internal object RmdLoggingInterceptor {

    /**
     * Each read of this getter builds a new interceptor. Level NONE turns off header and body
     * logging.
     */
    val httpLoggingInterceptor: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
}
