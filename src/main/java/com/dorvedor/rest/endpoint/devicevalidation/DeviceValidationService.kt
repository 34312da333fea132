/*
 * Declares the device-validation call, which sends a machine's serial and device numbers up and
 * may get back a description of that machine inside the result envelope.
 */
package com.dorvedor.rest.endpoint.devicevalidation

import com.dorvedor.rest.api.DEVICE_VALIDATION_PATH
import com.dorvedor.rest.api.RmdRemoteResponseSupport
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.RemoteResponse
import unnamed.ResponseResult

/**
 * Checks a machine's serial and device numbers before any user is signed in (VALIDATE_DEVICE).
 */
internal interface DeviceValidationService {
    @POST(DEVICE_VALIDATION_PATH)
    suspend fun validateDevice(
        @HeaderMap headers: Map<String, String>,
        @Body request: DeviceValidationRequest,
    ): Response<DeviceValidationResponse>

    /**
     * Sent as {"serialNumber": ..., "deviceNumber": ...}; both are required strings.
     */
    data class DeviceValidationRequest(
        @SerializedName("serialNumber") val serialNumber: String,
        @SerializedName("deviceNumber") val deviceNumber: String,
    )

    /** A known machine comes back as [entity]. */
    data class DeviceValidationResponse(
        @SerializedName("result") val result: ResponseResult,
        @SerializedName("entity") val entity: Device?,
    ) : RmdRemoteResponseSupport {
        // Only serialNumber is non-null. The series, family, name and both image fields may be
        // absent, and the two image fields default to null when a Device is built in code.
        data class Device(
            @SerializedName("serialNumber") val serialNumber: String,
            @SerializedName("deviceSeries") val deviceSeries: String?,
            @SerializedName("deviceFamily") val deviceFamily: String?,
            @SerializedName("localizedName") val localizedName: String?,
            @SerializedName("imagePath") val imagePath: String? = null,
            @SerializedName("imageUrl") val imageUrl: String? = null,
        )

        // Exposes the envelope's result as a RemoteResponse, read apart from entity.
        override fun remoteResponse(): RemoteResponse = result.toRemoteResponse()
    }
}
