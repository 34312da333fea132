/*
 * Declares the sleep sensor's back-end calls. Activation is a single post of the code. Uploading a
 * recording takes three calls in order: createRecording returns a recordingId and an uploadUrl,
 * uploadRecording puts the file to that uploadUrl with a progress callback attached, and
 * recordingUploaded reports the recordingId once the put is done.
 */
package com.dorvedor.rest.endpoint.nightowl

import com.dorvedor.rest.api.CREATE_RECORDING_PATH
import com.dorvedor.rest.api.ProgressCallback
import com.dorvedor.rest.api.RECORDING_UPLOADED_PATH
import com.dorvedor.rest.api.RmdGenericResponse
import com.dorvedor.rest.api.RmdRemoteResponseSupport
import com.dorvedor.rest.api.VALIDATE_ACTIVATION_CODE_PATH
import com.google.gson.annotations.SerializedName
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag
import retrofit2.http.Url
import unnamed.RemoteResponse
import unnamed.ResponseResult

/**
 * The sleep-sensor (night owl) calls: the activation code, and a recording's upload: create it, put
 * its file to the upload address it came with, then report it uploaded.
 */
internal interface NightOwlService {
    @POST(VALIDATE_ACTIVATION_CODE_PATH)
    suspend fun validateActivationCode(
        @HeaderMap headers: Map<String, String>,
        @Body request: ActivationCodeRequest,
    ): Response<RmdGenericResponse>

    @POST(CREATE_RECORDING_PATH)
    suspend fun createRecording(
        @HeaderMap headers: Map<String, String>,
        @Body request: CreateRecordingRequest,
    ): Response<CreateRecordingResponse>

    /** The [progress] tag has the client's progress interceptor report the bytes sent. */
    @PUT
    suspend fun uploadRecording(
        @Url uploadUrl: String,
        @Tag progress: ProgressCallback,
        @Body file: RequestBody,
    ): Response<Void>

    /**
     * Sends the recordingId from createRecording with the session headers; the upload itself takes
     * no header map.
     */
    @POST(RECORDING_UPLOADED_PATH)
    suspend fun recordingUploaded(
        @HeaderMap headers: Map<String, String>,
        @Body request: RecordingUploadedRequest,
    ): Response<RmdGenericResponse>

    /**
     * Sent as {"activationCode": ...}; the generic answer carries only success or error.
     */
    data class ActivationCodeRequest(@SerializedName("activationCode") val activationCode: String)

    data class CreateRecordingRequest(
        @SerializedName("serialNumber") val serialNumber: String,
        @SerializedName("firmwareVersion") val firmwareVersion: String,
        @SerializedName("macAddress") val macAddress: String,
    )

    /**
     * entity is null when no recording was created, which leaves neither an id nor an address to
     * go on with.
     */
    data class CreateRecordingResponse(
        @SerializedName("result") val result: ResponseResult,
        @SerializedName("entity") val entity: Recording?,
    ) : RmdRemoteResponseSupport {
        // uploadUrl goes unchanged into uploadRecording's @Url, so the file is sent to that full
        // address rather than under the base URL.
        data class Recording(
            @SerializedName("recordingId") val recordingId: String,
            @SerializedName("uploadUrl") val uploadUrl: String,
        )

        override fun remoteResponse(): RemoteResponse = result.toRemoteResponse()
    }

    data class RecordingUploadedRequest(@SerializedName("recordingId") val recordingId: String)
}
