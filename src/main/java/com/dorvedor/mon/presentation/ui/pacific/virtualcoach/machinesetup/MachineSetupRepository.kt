/*
 * Fetches the setup steps in two stages: it makes sure the shared equipment repository knows the
 * last machine, then asks the REST service for that serial's steps, turning any failure or empty
 * answer into null. A separate suspend call reports the setup as done through an AppSync mutation
 * and wraps the answer in StatusData.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup

import com.dorvedor.appsync.schema.UpdatePtaStatusMutation
import com.dorvedor.mon.common.log.logError
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup
import com.dorvedor.mon.data.objects.MachineSetupResponse.Entity.MachineSetup.MachineSetupStep
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.remote.StatusData
import com.dorvedor.rest.api.RmdEndpointConfiguration
import com.dorvedor.rest.api.process
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The virtual coach's machine setup: the setup steps of the patient's last machine (REST
 * SETUP_STEPS by its serial number), and the pre-therapy assistant status once the setup is done.
 */
class MachineSetupRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT) {
    private val equipment get() = repositoryMap[SharedId.GET_EQUIPMENT] as GetEquipmentSharedRepository

    /** Calls [onLoaded] on the main thread with the steps, or with null when there are none to show. */
    fun fetchMachineSetup(onLoaded: (MachineSetup?) -> Unit) {
        // The application scope keeps the fetch going if the screen goes away.
        appComponent.applicationScope.launch {
            isLoading.value = true
            val setup = withContext(appComponent.ioDispatcher) {
                try {
                    // Equipment is requested only when no last machine is known yet, then read
                    // again.
                    if (equipment.equipment.getLastDevice() == null) equipment.requestEquipment()
                    // If there is still no machine or no serial, the result is null and no REST
                    // call is made.
                    val serial = equipment.equipment.getLastDevice()?.serial ?: return@withContext null
                    val client = appComponent.getRestClient()
                    val result = client.setupStepsService()
                        .setupSteps(client.headers(RmdEndpointConfiguration.SETUP_STEPS.isApiKeyRequired), serial).process()
                    // Null when the call reports failure or returns no steps; each step keeps only
                    // its description.
                    result.data?.takeIf { result.info.success && it.steps.isNotEmpty() }
                        ?.let { model -> MachineSetup(model.steps.map { MachineSetupStep(it.description) }) }
                } catch (e: Exception) {
                    // Any exception, from the equipment request or the REST call, is logged and
                    // gives null.
                    logError("com.dorvedor.mon.virtualcoaching", "fetchMachineSetup failed", e)
                    null
                }
            }
            // Cleared before onLoaded, on success and failure alike.
            isLoading.value = false
            onLoaded(setup)
        }
    }

    /** Marks the virtual coach's machine setup done on the back end. */
    suspend fun updatePtaStatus(): StatusData<Boolean> = withContext(appComponent.ioDispatcher) {
        val response = appComponent.appSyncClient()
            .execute<UpdatePtaStatusMutation.Data>(UpdatePtaStatusMutation(mapOf("virtualCoachingPta" to DEVICE_SETUP_COMPLETE)))
        // On success the data is the mutation's updatePtaStatus value, which may be null; on
        // failure the status carries the error code and message.
        if (response.isSuccessful) StatusData(data = response.content?.updatePtaStatus)
        else StatusData(StatusData.Status(false, response.stringErrorCode, response.errorMessage))
    }

    companion object {
        const val DEVICE_SETUP_COMPLETE = "DEVICE_SETUP_COMPLETE"
    }
}
