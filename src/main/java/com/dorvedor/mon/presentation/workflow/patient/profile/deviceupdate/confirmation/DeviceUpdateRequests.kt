/*
 * Wraps the device and pre-therapy-assistant mutations as suspend requests that run on an IO
 * dispatcher and turn the mutation response into StatusData. Each request takes a params object,
 * whose Optional fields let a caller leave a value out. A failed mutation always ends in
 * failure(), which keeps the response's error code and message and carries no data. After a
 * successful add, the equipment is read again through the shared GET_EQUIPMENT repository, so the
 * caller gets the new list.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import com.apollographql.apollo.api.Optional
import com.dorvedor.appsync.schema.AddFgDeviceMutation
import com.dorvedor.appsync.schema.RemoveFgDeviceMutation
import com.dorvedor.appsync.schema.UpdatePtaStatusMutation
import com.dorvedor.appsync.schema.type.AddFlowGeneratorInputV2
import com.dorvedor.appsync.schema.type.RemoveFgDeviceInput
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.remote.StatusData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * getOrNull turns an absent value and a present null alike into null in the mutation input.
 */
class AddFgDeviceParams(val serial: String, val deviceNumber: Optional<String?>, val isBtConnected: Optional<Boolean?>)

class RemoveFgDeviceParams(val serial: String)

/** The pre-therapy assistants' statuses to set; a present null clears one. */
class UpdatePtaStatusParams(val screeningPta: Optional<String?>, val virtualCoachingPta: Optional<String?>, val dmePta: Optional<String?>)

/** Adds the machine to the patient's equipment (AddFgDevice); answers with the equipment read again. */
class AddFgDeviceRequest(private val appComponent: AppComponent, private val params: AddFgDeviceParams) {
    suspend fun execute(): StatusData<MyEquipmentData> = withContext(appComponent.ioDispatcher) {
        val input = AddFlowGeneratorInputV2(params.serial, params.deviceNumber.getOrNull(), params.isBtConnected.getOrNull())
        val response = appComponent.appSyncClient().execute<AddFgDeviceMutation.AddFgDeviceData>(AddFgDeviceMutation(input))
        if (!response.isSuccessful) return@withContext response.failure()
        // The result carries the read's own status, so an add that succeeded followed by a failed
        // read comes back failed.
        val equipment = (appComponent.sharedRepository(SharedId.GET_EQUIPMENT) as GetEquipmentSharedRepository).requestEquipment()
        StatusData(StatusData.Status(equipment.isSuccessful, equipment.stringErrorCode, equipment.errorMessage), equipment.content)
    }
}

/** Removes the machine from the patient's equipment (RemoveFgDevice). */
class RemoveFgDeviceRequest(private val appComponent: AppComponent, private val params: RemoveFgDeviceParams) {
    suspend fun execute(): StatusData<MyEquipmentData> = withContext(appComponent.ioDispatcher) {
        val response = appComponent.appSyncClient().execute<RemoveFgDeviceMutation.Data>(RemoveFgDeviceMutation(RemoveFgDeviceInput(params.serial)))
        // A successful removal carries no equipment list.
        if (response.isSuccessful) StatusData() else response.failure()
    }
}

/** Sets the pre-therapy assistants' statuses (UpdatePtaStatus); answers whether they were stored. */
class UpdatePtaStatusRequest(private val appComponent: AppComponent, private val ioDispatcher: CoroutineDispatcher, private val params: UpdatePtaStatusParams) {
    /**
     * Runs on the dispatcher passed in, not on appComponent's.
     */
    suspend fun execute(): StatusData<Boolean> = withContext(ioDispatcher) {
        // Only present params enter the map. For example, screeningPta present "done",
        // virtualCoachingPta absent and dmePta present null give {screeningPta=done, dmePta=null},
        // which leaves virtualCoachingPta out of the mutation.
        val input = listOf("screeningPta" to params.screeningPta, "virtualCoachingPta" to params.virtualCoachingPta, "dmePta" to params.dmePta)
            .filter { it.second is Optional.Present }.associate { it.first to it.second.getOrNull() }
        val response = appComponent.appSyncClient().execute<UpdatePtaStatusMutation.Data>(UpdatePtaStatusMutation(input))
        if (response.isSuccessful) StatusData(data = response.content?.updatePtaStatus) else response.failure()
    }
}

/**
 * Generic in T so that one helper serves every request; the response's own content type is not
 * used.
 */
private fun <T> RMONResponse<*>.failure(): StatusData<T> = StatusData(StatusData.Status(false, stringErrorCode, errorMessage))

/**
 * Lets a repository send an analytics event through the shared reporter.
 */
internal fun BaseRepository.logEvent(name: String, params: Map<String, String>?) = appComponent.analyticsReporter.logEvent(name, params)
