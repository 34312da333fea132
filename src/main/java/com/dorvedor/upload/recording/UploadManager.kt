/*
 * Starts recording uploads and publishes each one's progress as a StateFlow of UploadSteps
 * ordinals, keyed by a random id. enqueue registers the flow, launches an UploadWorker in the
 * given scope on the IO dispatcher, and returns the id at once. The worker reads the upload URL
 * and recording id from params, sends the file as a zip to that URL, and reports it through
 * recordingUploaded. It deletes the recording files and only then sets DONE; any early return or
 * exception ends at FAILED. Callers may ask for steps before or after enqueue, since uploadSteps
 * creates a flow on first request.
 */
package com.dorvedor.upload.recording

import com.dorvedor.rest.api.ProgressCallback
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestClient
import com.dorvedor.rest.api.process
import com.dorvedor.rest.endpoint.nightowl.NightOwlService.RecordingUploadedRequest
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.upload.data.FileRepository
import com.dorvedor.upload.data.SleepTestParamContract
import com.dorvedor.upload.data.work.UploadSteps
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Runs the recording's uploads in the background, each through its [UploadSteps]: the upload
 * target of the recording, the file put there, the back end told, the files removed; an upload
 * that stops short of that ends at FAILED.
 */
class UploadManager internal constructor(
    private val restClient: () -> RmdRestClient,
    private val params: SleepTestParamContract,
    private val fileRepository: FileRepository,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each upload id maps to the one flow that the worker writes and callers read.
     */
    private val uploads = HashMap<String, MutableStateFlow<Int>>()

    /** The steps of upload [uploadId], as [UploadSteps] ordinals. */
    fun uploadSteps(uploadId: String): StateFlow<Int> = uploads.getOrPut(uploadId) { MutableStateFlow(UploadSteps.INITIAL.ordinal) }

    /** Starts the upload of [file]; returns its id. */
    fun enqueue(file: File): String {
        // A fresh UUID, so a flow created earlier through uploadSteps under another id never
        // receives this upload's steps.
        val uploadId = UUID.randomUUID().toString()
        // The cast holds because uploadSteps stores only MutableStateFlow values.
        val steps = uploadSteps(uploadId) as MutableStateFlow<Int>
        // Not awaited: the id is returned while the worker still runs.
        scope.launch { withContext(ioDispatcher) { UploadWorker(file, steps).run() } }
        return uploadId
    }

    private inner class UploadWorker(private val file: File, private val steps: MutableStateFlow<Int>) {
        suspend fun run() {
            try {
                steps.value = UploadSteps.FETCHING_S3_URL.ordinal
                // An empty URL or recording id returns before any network call, and the finally
                // block then sets FAILED.
                val uploadUrl = params.getString(KEY_UPLOAD_URL)
                val recordingId = params.getString(KEY_RECORDING_ID)
                if (uploadUrl.isEmpty() || recordingId.isEmpty()) return
                steps.value = UploadSteps.UPLOADING.ordinal
                val client = restClient()
                // Byte progress is ignored; errors are only logged.
                val progress = object : ProgressCallback {
                    override fun onProgress(uploaded: Long, total: Long) = Unit
                    override fun onError(error: String) = Logger.e(TAG, error)
                }
                val put = client.nightOwlService().uploadRecording(uploadUrl, progress, file.asRequestBody(ZIP))
                // An unsuccessful response returns here with the steps at UPLOADING, which finally
                // turns into FAILED.
                if (!put.isSuccessful) return
                steps.value = UploadSteps.UPLOAD_COMPLETE.ordinal
                val uploaded = client.nightOwlService()
                    .recordingUploaded(client.headers(RmdEndpointConfiguration.RECORDING_UPLOADED.isApiKeyRequired), RecordingUploadedRequest(recordingId))
                    .process()
                // Files are deleted only after the back end confirms the upload.
                if (!uploaded.info.success) return
                fileRepository.deleteRecordingFiles()
                steps.value = UploadSteps.DONE.ordinal
            } catch (e: Exception) {
                // Logs the ordinal reached before the failure; if the upload call throws, that is
                // UPLOADING's ordinal.
                Logger.e(TAG, "upload failed at step ${steps.value}", e)
            } finally {
                // Runs on every exit, so any state short of DONE becomes FAILED, including a
                // return after UPLOAD_COMPLETE.
                if (steps.value != UploadSteps.DONE.ordinal) steps.value = UploadSteps.FAILED.ordinal
            }
        }
    }

    companion object {
        const val KEY_RECORDING_ID = "PREF_KEY_PRE_THERAPY_RECORDING_ID"
        const val KEY_UPLOAD_URL = "PREF_KEY_PRE_THERAPY_UPLOAD_URL"
        private const val TAG = "UploadManager"
        private val ZIP = "application/zip".toMediaType()
    }
}
