/*
 * Validates a device after setup, matches it against the saved equipment record and publishes the
 * outcome through a RemoteStatus state flow. updateDeviceData moves to the IO dispatcher, marks
 * the status Loading, waits for the callback-based validateDevice and hands the response to
 * onValidatedResponse. That method compares the validated serial with the last saved device's
 * serial and then either reports the stored equipment, adds the new device, or removes the old
 * device before adding the new one. After a successful add it resets the PTA timestamps and clears
 * device-related feature metadata. Once a response arrives, each path ends by setting a Success
 * wrapper, even for errors.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.data.repository.shared.DeviceRelatedMetadataKey
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import com.dorvedor.mon.data.repository.shared.SessionRepository as LoggedOutRepository
import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.apollographql.apollo.api.Optional
import com.dorvedor.mon.apollo.type.FgFamily
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.data.repository.base.SharedId.BLUETOOTH_FG
import com.dorvedor.mon.data.repository.base.SharedId.DEVICE_SETUP
import com.dorvedor.mon.data.repository.base.SharedId.FEATURE_METADATA
import com.dorvedor.mon.data.repository.base.SharedId.GET_EQUIPMENT
import com.dorvedor.mon.data.repository.base.SharedId.LOGGED_OUT
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.remote.RemoteStatus
import com.dorvedor.remote.StatusData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The SharedIds handed to BaseRepository are the keys this class later casts out of repositoryMap;
 * appComponent and ioDispatcher default to the application component and Dispatchers.IO but can be
 * injected.
 */
class DeviceUpdateConfirmationRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(
    appComponent,
    GET_EQUIPMENT,
    BLUETOOTH_FG,
    DEVICE_SETUP,
    FEATURE_METADATA,
    LOGGED_OUT,
) {

    fun resetAdditionalFields() = Unit

    /**
     * The cast runs on first access and its result is cached for the lifetime of this repository.
     */
    private val getEquipmentSharedRepository: GetEquipmentSharedRepository by lazy {
        repositoryMap[GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    /**
     * Starts as Unknown and is Loading while a validation runs; finished requests, failed ones
     * included, end as Success whose inner Status flag tells whether the work actually succeeded.
     */
    private val _remoteStatus = MutableStateFlow<RemoteStatus<MyEquipmentData>>(RemoteStatus.Unknown)
    val remoteStatus: StateFlow<RemoteStatus<MyEquipmentData>> = _remoteStatus.asStateFlow()

    suspend fun updateDeviceData() {
        withContext(ioDispatcher) {
            // ignore the call while a request is already loading
            if (_remoteStatus.value is RemoteStatus.Loading) return@withContext
            // Setting Loading before suspending is what makes a second call during the same
            // validation return early.
            _remoteStatus.update { RemoteStatus.Loading }

            // Suspends until validateDevice invokes its callback and makes that response the
            // return value; resuming the continuation a second time would throw, so the callback
            // must fire at most once.
            val response = suspendCancellableCoroutine<RMONResponse<SetupDeviceModel>> { continuation ->
                (repositoryMap[DEVICE_SETUP] as DeviceSetupRepository).validateDevice { response ->
                    continuation.resume(response)
                }
            }
            onValidatedResponse(response)
        }
    }

    private suspend fun onValidatedResponse(response: RMONResponse<SetupDeviceModel>) {
        // The outer Success only means the request finished; the failure and its code and message
        // travel in the inner Status.
        if (response.isSuccessful.not()) {
            _remoteStatus.update {
                RemoteStatus.Success(
                    StatusData(
                        StatusData.Status(false, response.stringErrorCode, response.errorMessage),
                        data = null
                    )
                )
            }
            return
        }

        val setupDeviceModel = response.content
        val serialNumber = setupDeviceModel?.serialNumber
        // Checking both values lets serialNumber smart-cast to String for the comparison and the
        // add request below.
        if (setupDeviceModel == null || serialNumber == null) {
            _remoteStatus.update {
                RemoteStatus.Success(
                    StatusData(RemoteErrorType.INVALID_DATA.toErrorInfo(), data = null)
                )
            }
            return
        }

        // Example: saved serial "A" and validated "A" takes the first branch; no saved device, or
        // a saved device with a null serial, takes the null branch; saved "B" against validated
        // "A" takes the else branch.
        when (val savedLastDevice = getEquipmentSharedRepository.equipment.getLastDevice()?.serial) {
            serialNumber -> {
                // there is data in the response & saved serial number matches the serial set to the device after connection
                // A missing equipment record is reported as INVALID_DATA.
                val myEquipmentData = getEquipmentSharedRepository.equipment.takeIf { it.getLastDevice() != null }
                if (myEquipmentData != null) {
                    _remoteStatus.update { RemoteStatus.Success(StatusData(data = myEquipmentData)) }
                } else {
                    _remoteStatus.update {
                        RemoteStatus.Success(
                            StatusData(RemoteErrorType.INVALID_DATA.toErrorInfo(), data = null)
                        )
                    }
                }
            }

            // Only this first-device path passes logAnalytics, so replacing a device sends no
            // add-device event.
            null -> {
                // there is data in the response & no device is saved yet: add the new device
                requestAddDevice(
                    newSerial = serialNumber,
                    deviceNumber = setupDeviceModel.deviceNumber,
                    isBtConnected = setupDeviceModel.isBtConnected,
                    newDeviceSeries = FgSeries.entries.firstOrNull { it.rawValue == setupDeviceModel.deviceSeries },
                    newDeviceFamily = FgFamily.entries.firstOrNull { it.rawValue == setupDeviceModel.deviceFamily },
                    logAnalytics = true
                )
            }

            else -> {
                // there is data in the response & saved serial number is different to the serial set to the device after connection
                // remove the old device and add the new one
                val removeFgDeviceUseCase = RemoveFgDeviceRequest(
                        appComponent,
                        RemoveFgDeviceParams(savedLastDevice)
                    )

                // Removal must succeed before the add is tried; on failure its result is published
                // as is, no add is attempted and the old device stays saved.
                val removeFgDeviceResult = removeFgDeviceUseCase.execute()
                if (removeFgDeviceResult.status.isSuccess.not()) {
                    _remoteStatus.update { RemoteStatus.Success(removeFgDeviceResult) }
                    return
                }

                requestAddDevice(
                    newSerial = serialNumber,
                    deviceNumber = setupDeviceModel.deviceNumber,
                    isBtConnected = setupDeviceModel.isBtConnected,
                    newDeviceSeries = FgSeries.entries.firstOrNull { it.rawValue == setupDeviceModel.deviceSeries },
                    newDeviceFamily = FgFamily.entries.firstOrNull { it.rawValue == setupDeviceModel.deviceFamily },
                )
            }
        }
    }

    /**
     * Adds the device, optionally logs analytics, refreshes the equipment, and on success resets
     * PTA and device metadata before publishing the add result.
     */
    private suspend fun requestAddDevice(
        newSerial: String,
        deviceNumber: String?,
        isBtConnected: Boolean,
        newDeviceSeries: FgSeries?,
        newDeviceFamily: FgFamily?,
        logAnalytics: Boolean = false
    ) {
        // Optional.present wraps deviceNumber even when it is null, so an explicit null is sent
        // instead of the field being left out.
        val addDeviceUseCase = AddFgDeviceRequest(
            appComponent,
            AddFgDeviceParams(
                serial = newSerial,
                deviceNumber = Optional.present(deviceNumber),
                isBtConnected = Optional.present(isBtConnected)
            )
        )

        val result = addDeviceUseCase.execute()

        if (logAnalytics) {
            // The event name follows the add result, and METHOD is BLUETOOTH when isBtConnected is
            // true, otherwise MANUAL.
            logEvent(
                name = if (result.status.isSuccess) AnalyticsEvent.ADD_DEVICE_SUCCESSFUL.eventName else AnalyticsEvent.ADD_DEVICE_FAILED.eventName,
                params = mapOf(
                    AnalyticsEvent.Param.TYPE.paramName to (newDeviceSeries?.name ?: "air11"),
                    AnalyticsEvent.Param.FAMILY.paramName to (newDeviceFamily?.name ?: "airSense"),
                    AnalyticsEvent.Param.METHOD.paramName to (if (isBtConnected) AnalyticsEvent.ParamValue.BLUETOOTH else AnalyticsEvent.ParamValue.MANUAL).toString()
                )
            )
        }

        // The equipment is read again on both success and failure of the add.
        getEquipmentSharedRepository.requestEquipment()

        // The PTA reset and metadata clearing run only after a successful add, and only after the
        // equipment request above has been issued.
        if (result.status.isSuccess) {
            resetPtaStatus()
            val featureRepository = repositoryMap[FEATURE_METADATA] as FeatureMetadataRepository
            featureRepository.run {
                // DEVICE and CONNECTION are dropped from the tracked keys and the status is set
                // back to Unknown before clearMetadata runs.
                val deviceKeys = setOf(DeviceRelatedMetadataKey.DEVICE, DeviceRelatedMetadataKey.CONNECTION)
                deviceMetadataKeys.removeAll(deviceKeys)
                metadataStatus.value = RemoteStatus.Unknown
                Logger.d(
                    "com.dorvedor.mon.feature_metadata",
                    "Cleared device related metadata",
                    null
                )
                featureRepository.clearMetadata()
            }
        }
        // Published whether the add succeeded or failed, so observers leave Loading in both cases.
        _remoteStatus.update { RemoteStatus.Success(result) }
    }


    /**
     * Delegates to the equipment repository without touching remoteStatus.
     */
    suspend fun disconnect() {
        getEquipmentSharedRepository.disconnectAndForgetDevice()
    }

    suspend fun logout() {
        (repositoryMap[LOGGED_OUT] as LoggedOutRepository).run {
            // With a null or empty token there is no session to end, so the forced logout is
            // skipped.
            if (token.isNullOrEmpty()) return
            logout(forced = true)
        }
    }

    /**
     * Resets the PTA status after a device was added successfully.
     */
    private suspend fun resetPtaStatus() {
        // Sends explicit nulls for all three PTA fields, which clears them rather than leaving
        // them unchanged.
        val status = UpdatePtaStatusRequest(
            appComponent,
            ioDispatcher,
            UpdatePtaStatusParams(
                screeningPta = Optional.present(null),
                virtualCoachingPta = Optional.present(null),
                dmePta = Optional.present(null),
            ),
        ).execute()

        val error = status.status
        val statusValue = status.data
        // The outcome is only logged and nothing is returned, so a failed PTA reset never changes
        // the published add result.
        when {
            error.isSuccess && statusValue == true -> {
                Logger.d(
                    TAG,
                    "updatePtaStatus successful after device update and updated all PTA timestamps to null",
                    null
                )
            }

            error.isSuccess && statusValue == false -> {
                Logger.i(TAG, "updatePtaStatus after device update returned false", null)
            }

            else -> {
                Logger.e(
                    TAG,
                    "updatePtaStatus failed after device update: ${error.errorCode}"
                )
            }
        }
    }

    // resolves the error type from its type name, falling back to a general error
    @Suppress("NOTHING_TO_INLINE")
    private inline fun RemoteErrorType.toErrorInfo(): StatusData.Status {
        // A numeric typeName is first looked up as a code; if it is not numeric or no type
        // matches, the lookup by name is used instead.
        val type = typeName?.toIntOrNull()?.let { RemoteErrorType.fromCode(it) }
            ?: typeName?.let { RemoteErrorType.fromTypeName(it) }
        // Only NO_ERROR marks the status successful; an unresolved type is reported as
        // ERROR_GENERAL, and the message is always null.
        return StatusData.Status(type == RemoteErrorType.NO_ERROR, (type ?: RemoteErrorType.ERROR_GENERAL).typeName, null)
    }

    companion object {
        /**
         * Used only by the PTA reset logging; the metadata log line passes its own tag string.
         */
        private const val TAG = "com.dorvedor.mon.virtualcoaching"
    }
}
