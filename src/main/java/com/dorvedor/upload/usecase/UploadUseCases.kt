/*
 * The sleep test's use cases, each a callable class over the shared managers. Creating a recording
 * calls the back end and stores the sensor identity, recording id and upload URL in the
 * parameters. Starting does that, then begins recording. Cancelling and resetting both stop the
 * recording, and cancelling also deletes the files. Uploading packs the files and hands the zip to
 * UploadManager, which later reads the stored URL and id.
 */
package com.dorvedor.upload.usecase

import com.dorvedor.remote.patient.error.RemoteServerException
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestClient
import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toRemoteServerException
import com.dorvedor.rest.endpoint.nightowl.NightOwlService.CreateRecordingRequest
import com.dorvedor.upload.common.StringResourceUtil
import com.dorvedor.upload.data.FileRepository
import com.dorvedor.upload.data.SleepTestParamContract
import com.dorvedor.upload.data.model.UiModelRecording
import com.dorvedor.upload.data.model.UiModelUpload
import com.dorvedor.upload.data.model.UploadStepUiModel
import com.dorvedor.upload.recording.RecordingManager
import com.dorvedor.upload.recording.UploadManager
import com.dorvedor.upload.ui.UiStateObserver
import com.dorvedor.upload.ui.uistate.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The sleep test's steps, in the order of the upload flow's routes. */
class GetUploadStepsUseCase(private val strings: StringResourceUtil) {
    /**
     * The list order must match the route ordinals UploadScreen indexes by. The recording's
     * description starts empty and the upload starts at Initial. getString throws for a missing
     * resource name.
     */
    operator fun invoke(): UiState<List<Any>> = UiState.SuccessState(listOf(
        strings.getString("pre_therapy_test_drive_title"),
        strings.getString("pre_therapy_instructions_title"),
        UiModelRecording(strings.getString("pre_therapy_recording_title"), ""),
        UiModelUpload(strings.getString("pre_therapy_upload_title"), UploadStepUiModel.Initial),
    ))
}

/** Registers a recording of the sensor with the back end (REST CREATE_RECORDING) and keeps its upload target. */
class CreateRecordingUseCase internal constructor(
    private val restClient: () -> RmdRestClient,
    private val params: SleepTestParamContract,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** @throws RemoteServerException when the back end refuses it, e.g. NIGHT_OWL_SENSOR_EXPIRED */
    suspend operator fun invoke(serialNumber: String, firmwareVersion: String, macAddress: String) = withContext(ioDispatcher) {
        val client = restClient()
        val result = try {
            client.nightOwlService().createRecording(
                client.headers(RmdEndpointConfiguration.CREATE_RECORDING.isApiKeyRequired),
                CreateRecordingRequest(serialNumber, firmwareVersion, macAddress),
            ).process()
        } catch (e: Exception) {
            // Any failure of the call or of processing its response is rethrown as a
            // RemoteServerException.
            throw e.toRemoteServerException()
        }
        val recording = result.data?.entity
        // A response without success or without an entity also becomes a RemoteServerException
        // carrying the server's error type, and nothing is stored.
        if (!result.info.success || recording == null) throw RemoteServerException(result.info.errorType)
        // Parameters are written only after a successful create, so the upload worker later finds
        // this recording's id and URL.
        params.putString(KEY_SENSOR_SERIAL_NUMBER, serialNumber)
        params.putString(KEY_SENSOR_FIRMWARE_VERSION, firmwareVersion)
        params.putString(KEY_SENSOR_MAC_ADDRESS, macAddress)
        params.putString(UploadManager.KEY_RECORDING_ID, recording.recordingId)
        params.putString(UploadManager.KEY_UPLOAD_URL, recording.uploadUrl)
    }

    companion object {
        const val KEY_SENSOR_SERIAL_NUMBER = "PREF_KEY_PRE_THERAPY_SENSOR_SERIAL_NUMBER"
        const val KEY_SENSOR_FIRMWARE_VERSION = "PREF_KEY_PRE_THERAPY_SENSOR_FIRMWARE_VERSION"
        const val KEY_SENSOR_MAC_ADDRESS = "PREF_KEY_PRE_THERAPY_SENSOR_MAC_ADDRESS"
    }
}

/** Registers the recording, then records; returns the longest recording allowed, in seconds. */
class StartRecordingUseCase(private val createRecording: CreateRecordingUseCase, private val recordingManager: RecordingManager) {
    /**
     * Order matters: if registration throws, recording never starts and the exception reaches the
     * caller.
     */
    suspend operator fun invoke(serialNumber: String, firmwareVersion: String, macAddress: String): Int {
        createRecording(serialNumber, firmwareVersion, macAddress)
        recordingManager.start()
        return MAX_RECORDING_SECONDS
    }

    companion object {
        /**
         * 12 × 60 × 60 = 43,200 seconds, or twelve hours.
         */
        const val MAX_RECORDING_SECONDS = 12 * 60 * 60
    }
}

/** Ends the recording and drops its files (the patient gave it up). */
class CancelRecordingUseCase(private val recordingManager: RecordingManager, private val fileRepository: FileRepository) {
    suspend operator fun invoke(onConfigFinalAlert: Boolean) {
        // Stop runs first, so no batch is still being written when the files are deleted.
        recordingManager.stop()
        fileRepository.deleteRecordingFiles()
    }
}

/** Stops the recording, if one runs, and closes its files. */
class ResetRecordingUseCase(private val recordingManager: RecordingManager) {
    /**
     * Unlike cancelling, resetting keeps the recording files.
     */
    suspend operator fun invoke() = recordingManager.stop()
}

/** Packs the recording (metadata, zip) and starts its upload. */
class UploadRecordingUseCase(
    private val fileRepository: FileRepository,
    private val uploadManager: UploadManager,
    private val ioDispatcher: CoroutineDispatcher,
) {
    sealed interface Result {
        data object Failure : Result
        data class Success(val uploadId: String) : Result
    }

    internal suspend operator fun invoke(observer: UiStateObserver): Result {
        // Writes the metadata, compresses, then looks up the recording file, all on the I/O
        // dispatcher.
        val file = withContext(ioDispatcher) {
            fileRepository.writeMetadataFile()
            fileRepository.compressRecordingFiles()
            // A null from the lookup ends with Failure, and no upload is queued.
            fileRepository.findRecordingFile()
        } ?: return Result.Failure
        // Success only means the upload was queued. Its outcome comes later through
        // uploadManager.uploadSteps with the returned id.
        return Result.Success(uploadManager.enqueue(file))
    }
}
