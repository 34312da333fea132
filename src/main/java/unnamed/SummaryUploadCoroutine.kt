/*
 * Uploads a therapy summary for a date range by running UploadTherapySummaryTask on an executor,
 * suspending until SummaryUploadCallback resumes with the response. On success it stops the sync
 * traces, stores dataSha256 in preferences, enqueues a DATA_UPLOADED sync request and starts any
 * pending upload. Success or not, the result is then logged as an analytics event.
 */
package unnamed

import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FgDirectSyncSharedRepository.run(dataSha256: String, startDate: String, endDate: String) {
  syncTraces?.let {
    it.waitTrace.stop()
    it.uploadTrace.start()
  }

  val response = suspendCancellableCoroutine<RmonResponse<JsonSerializable>> { continuation ->
    val executor = executorProvider.executor as TaskExecutor
    val request = UploadTherapySummaryRequest(startDate, endDate)
    val callback = SummaryUploadCallback(continuation)
    executor.execute(UploadTherapySummaryTask(request, callback, taskContext, apiClient))
  }

  if (response.isSuccessful()) {
    syncTraces?.let {
      it.overallTrace.stop()
      it.uploadTrace.stop()
    }
    preferences.putString("com.dorvedor.mon.app.preferences.last_successful_data_sha256", dataSha256)
    preferences.save()
    syncWorkScheduler.enqueue(buildSyncRequest(SyncEvent.DATA_UPLOADED, 0), false)
    // A pending range is requested again only after the current upload succeeds.
    pendingRequest?.let { requestUpload(it.fromDate, it.toDate) }
  }

  val success = response.isSuccessful()
  val trigger = uploadTrigger.toString()
  val code = response.code()
  val params = mutableMapOf(
    AnalyticsEvent.Param.SUCCESS.paramName to success.toString(),
    AnalyticsEvent.Param.TRIGGER.paramName to trigger,
  )
  // The error code is added only on failure, next to the success and trigger params.
  if (!success) {
    params[AnalyticsEvent.Param.ERROR.paramName] = code.toString()
  }
  val event = AnalyticsEvent.SUMMARY_DATA_UPLOAD
  analytics.logEvent(event.eventName, event.defaultParams + params)
}

class SummaryUploadCallback<T : JsonSerializable>(
  private val continuation: CancellableContinuation<RmonResponse<T>>,
) : ResponseCallback<T> {
  override fun onResponse(response: RmonResponse<T>) {
    Logger.log(
      "com.dorvedor.mon.sync",
      "FgDirectSyncSharedRepository UploadTherapySummaryTask. rmonResponse: " + GsonUtil.gson.toJson(response),
      null
    )
    // Returns the response to the suspended run call.
    resumeSafely(continuation, response)
  }
}
