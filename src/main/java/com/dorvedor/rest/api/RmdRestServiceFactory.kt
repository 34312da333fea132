/*
 * Builds the shared HTTP client and Retrofit instances. The Gson, the converter, the interceptors
 * and the client are each created lazily on first access and then reused. defaultHttpClient chains
 * the logging, timeout and progress interceptors. createRetrofit binds a base URL to that client
 * and the Gson converter unless the caller passes others.
 */
package com.dorvedor.rest.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorvedor.rest.endpoint.setupsteps.SetupStepsModel
import com.dorvedor.rest.endpoint.setupsteps.SetupStepsModelAdapter
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory which can provides the rest service.
 */
internal object RmdRestServiceFactory {
    /**
     * Uses the Gson below, so SetupStepsModel goes through its custom adapter.
     */
    val defaultResponseConverter: GsonConverterFactory by lazy {
        GsonConverterFactory.create(gson)
    }

    /**
     * Converted to 30000 ms and used for both the connect and the read timeout.
     */
    val TIMEOUT_CONNECTION: Duration = 30.toDuration(DurationUnit.SECONDS)

    val defaultLoggingInterceptor: Interceptor by lazy {
        RmdLoggingInterceptor.httpLoggingInterceptor
    }

    val customTimeoutInterceptor: Interceptor by lazy {
        RmdTimeoutInterceptor.httpTimeoutInterceptor
    }

    val progressInterceptor: Interceptor by lazy {
        RmdProgressInterceptor()
    }

    /**
     * The shared client is built once on first use.
     */
    val defaultHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(
                TIMEOUT_CONNECTION.toJavaDuration().toMillis(),
                TimeUnit.MILLISECONDS,
            )
            readTimeout(
                TIMEOUT_CONNECTION.toJavaDuration().toMillis(),
                TimeUnit.MILLISECONDS,
            )
            // Application interceptors run in the order they are added, so the progress wrapping
            // is applied last, after logging and the timeout interceptor.
            addInterceptor(defaultLoggingInterceptor)
            addInterceptor(customTimeoutInterceptor)
            addInterceptor(progressInterceptor)
        }.build()
    }

    /**
     * SetupStepsModel is handled by SetupStepsModelAdapter, and every other type uses Gson's
     * default handling.
     */
    private val gson: Gson by lazy {
        val builder: GsonBuilder = GsonBuilder()
        builder.registerTypeAdapter(SetupStepsModel::class.java, SetupStepsModelAdapter())
        val gson = builder.create()
        gson
    }

    /**
     * Each call builds a new Retrofit. Retrofit rejects a base URL whose path does not end with
     * "/", and relative paths such as "V1/Patient/ChangeEmail" are appended to that path.
     */
    fun createRetrofit(
        endpointUrl: HttpUrl,
        httpClient: OkHttpClient = defaultHttpClient,
        converter: GsonConverterFactory = defaultResponseConverter,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(endpointUrl)
            .addConverterFactory(converter)
            .client(httpClient)
            .build()
}
