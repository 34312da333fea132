/*
 * Declares the GET for a machine's setup steps, sent as ?serialNumber=... with the caller's
 * headers.
 */
package com.dorvedor.rest.endpoint.setupsteps

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * The setup steps of a machine, by its serial number (SETUP_STEPS).
 */
internal interface SetupStepsService {
    @GET("V1/Patient/SetupSteps")
    suspend fun setupSteps(
        @HeaderMap headers: Map<String, String>,
        @Query("serialNumber") serialNumber: String,
    ): Response<SetupStepsModel>
}
