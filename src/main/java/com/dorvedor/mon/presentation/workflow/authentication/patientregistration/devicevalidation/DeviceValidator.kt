/*
 * Checks a serial and device number against the back end and publishes where that check stands.
 * validate sets Loading, runs the REST call in the given scope and ends in Success, Error or Idle.
 * Every change goes through set, which keeps the latest value for the duplicate check and emits it
 * to the flow. Failures that are no answer about the numbers also fire the failure event.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicevalidation

import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toRemoteServerException
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService.DeviceValidationRequest
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService.DeviceValidationResponse
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Where a machine's validation stands. */
internal sealed interface ValidationResult {
    data object Idle : ValidationResult
    data object Loading : ValidationResult
    data class Success(val response: DeviceValidationResponse?) : ValidationResult
    data class Error(val message: String?) : ValidationResult
}

/** Asks the back end whether a serial and device number name a machine (REST VALIDATE_DEVICE), for a patient not signed in. */
internal class DeviceValidator(private val appComponent: AppComponent, private val scope: CoroutineScope) {
    /**
     * The latest result is kept apart from the flow, so the Loading check works even with no
     * collector.
     */
    private var current: ValidationResult = ValidationResult.Idle

    /** Each change, heard by the screen while it is started (a result is not heard again on the next start). */
    private val state = MutableSharedFlow<ValidationResult>(extraBufferCapacity = 1)
    val validationState: SharedFlow<ValidationResult> = state

    private fun set(result: ValidationResult) {
        current = result
        // With no replay, a value emitted while nobody collects is lost; the extra buffer slot
        // lets one value wait for a slow collector.
        state.tryEmit(result)
    }

    /** Failures other than refused numbers (no connection, the server's error). */
    val failure = SingleLiveEvent<Unit>()

    fun validate(serialNumber: String, deviceNumber: String) {
        // A second tap while a request runs does nothing, so only one request is in flight at a
        // time.
        if (current == ValidationResult.Loading) return
        set(ValidationResult.Loading)
        scope.launch {
            val result = try {
                val client = appComponent.getRestClient()
                RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(DeviceValidationService::class.java)
                    .validateDevice(client.headers(RmdEndpointConfiguration.VALIDATE_DEVICE.isApiKeyRequired), DeviceValidationRequest(serialNumber, deviceNumber))
                    .process()
            } catch (e: Exception) {
                // Any exception is recorded to analytics and treated as a null result, which ends
                // below as a failure.
                null.also { appComponent.analyticsReporter.recordException(e.toRemoteServerException()) }
            }
            val context = appComponent.contextGetter().getContext()
            set(when {
                // Success needs both the success flag and an entity; a successful reply with no
                // entity falls to the last branch.
                result?.info?.success == true && result.data?.entity != null -> ValidationResult.Success(result.data)
                // INVALID_DATA means the numbers were refused and gives the screen's error text.
                // Any other outcome resets to Idle and fires failure once.
                result?.info?.errorType == RemoteErrorType.INVALID_DATA -> ValidationResult.Error(context.getString(R.string.device_validation_error))
                else -> ValidationResult.Idle.also { failure.notify(Unit) }
            })
        }
    }

    /**
     * Idle is emitted as well, so collectors can clear a result they are showing.
     */
    fun reset() = set(ValidationResult.Idle)
}
