/*
 * Keeps the machine being set up and has the back end validate it. Screens set setupDeviceModel
 * and then call validateDevice. The result is a copy of the model, marked valid with the server's
 * name, series and family, or marked invalid with the error type. That copy also replaces the
 * stored model, and isLoading stays true for the duration of the request.
 */
package com.dorvedor.mon.data.repository.shared

import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.RmdRestServiceFactory
import com.dorvedor.rest.api.process
import com.dorvedor.rest.api.toRemoteServerException
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService
import com.dorvedor.rest.endpoint.devicevalidation.DeviceValidationService.DeviceValidationRequest
import kotlinx.coroutines.launch
import unnamed.RemoteResponse
import unnamed.RemoteResult

/** The machine being set up ([setupDeviceModel]), shared by the setup screens; the back end validates it. */
class DeviceSetupRepository(appComponent: AppComponent) : BaseRepository(appComponent) {
    /**
     * Null until a setup screen sets it; validateDevice does nothing while it is null.
     */
    var setupDeviceModel: SetupDeviceModel? = null

    /**
     * Asks the back end whether [setupDeviceModel]'s numbers name a machine (REST VALIDATE_DEVICE),
     * keeps what it answers in [setupDeviceModel] and hands it to [callback] on the main thread.
     */
    fun validateDevice(callback: (RMONResponse<SetupDeviceModel>) -> Unit) {
        // With no model there is no request, no loading flag and no callback at all.
        val model = setupDeviceModel ?: return
        isLoading.value = true
        // Runs in the application scope, so the request keeps going after the calling screen is
        // gone.
        appComponent.applicationScope.launch {
            val result = try {
                // A Retrofit service is built afresh on each call from the client's base URL; the
                // headers include the API key only when the endpoint configuration requires it.
                val client = appComponent.getRestClient()
                RmdRestServiceFactory.createRetrofit(client.baseUrl()).create(DeviceValidationService::class.java)
                    .validateDevice(
                        client.headers(RmdEndpointConfiguration.VALIDATE_DEVICE.isApiKeyRequired),
                        DeviceValidationRequest(model.serialNumber, model.deviceNumber)
                    ).process()
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, becomes a failed result
                // with no data, so the code below handles a single shape.
                RemoteResult(RemoteResponse(false, e.toRemoteServerException().errorType), null)
            }
            val device = result.data?.entity
            // A valid model needs both a successful call and an entity; a success without an
            // entity goes to the invalid branch.
            val validated = if (result.info.success && device != null) {
                model.copy(localizedName = device.localizedName, isValid = true, deviceSeries = device.deviceSeries, deviceFamily = device.deviceFamily)
            } else {
                // copy keeps the serial and device numbers and every other field, and changes only
                // the validity and the error.
                model.copy(isValid = false, validationError = result.info.errorType)
            }
            // Stored before the callback, so a screen that reads the repository inside the
            // callback sees the new model.
            setupDeviceModel = validated
            isLoading.value = false
            // The choice follows the model's isValid rather than the call's success, so both
            // checks above decide it; an error response still carries the invalid model.
            callback(
                if (validated.isValid) RMONResponse.successResponse(validated)
                else RMONResponse.errorResponse(result.info.errorType.code, result.info.errorType.typeName, result.info.message, validated)
            )
        }
    }
}
