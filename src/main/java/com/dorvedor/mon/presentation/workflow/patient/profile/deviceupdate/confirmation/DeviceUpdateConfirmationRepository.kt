package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.confirmation

import Gb.FgSubtypeMapper
import Ib.AddFgDeviceRequest
import Ib.RemoveFgDeviceRequest
import Ib.UpdatePtaStatusRequest
import Qa.Logger
import Tb.BaseRepository
import com.dorvedor.mon.data.repository.shared.DeviceRelatedMetadataKey
import Ub.DeviceSetupRepository
import Ub.DeviceSetupRequest
import com.dorvedor.mon.data.repository.shared.FeatureMetadataRepository
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository
import Ub.LoggedOutRepository
import Vb.BluetoothFgRepository
import Yb.UserDeviceSerial
import bb.AddFgDeviceParams
import bb.RemoveFgDeviceParams
import bb.UpdatePtaStatusParams
import com.apollographql.apollo.api.Optional
import com.dorvedor.mon.apollo.type.FgFamily
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.SetupDeviceModel
import com.dorvedor.mon.data.repository.base.SharedId.BLUETOOTH_FG
import com.dorvedor.mon.data.repository.base.SharedId.DEVICE_SETUP
import com.dorvedor.mon.data.repository.base.SharedId.FEATURE_METADATA
import com.dorvedor.mon.data.repository.base.SharedId.GET_EQUIPMENT
import com.dorvedor.mon.data.repository.base.SharedId.LOGGED_OUT
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.equipment.MyEquipmentData
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.remote.patient.model.AdditionalInfo
import dc.AppComponent
import df.ErrorInfo
import df.RemoteStatus
import df.StatusData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tb.toUserDeviceSerial

class DeviceUpdateConfirmationRepository(
    private val appComponent: AppComponent = RMONApplication.ComponentProvider.get(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(
    appComponent,
    GET_EQUIPMENT,
    BLUETOOTH_FG,
    DEVICE_SETUP,
    FEATURE_METADATA,
    LOGGED_OUT,
) {

    override fun resetAdditionalFields() = Unit

    private val getEquipmentSharedRepository: GetEquipmentSharedRepository by lazy {
        repositoryMap[GET_EQUIPMENT] as GetEquipmentSharedRepository
    }

    private val _remoteStatus = MutableStateFlow<RemoteStatus<MyEquipmentData>>(RemoteStatus.Idle)
    val remoteStatus: StateFlow<RemoteStatus<MyEquipmentData>> = _remoteStatus.asStateFlow()

    /**
     * Runs on the IO dispatcher and always ends in a Loaded status unless it returns early while
     * another request is still Loading.
     */
    suspend fun updateDeviceData() {
        withContext(ioDispatcher) {
            // ignore the call while a request is already loading
            if (_remoteStatus.value is RemoteStatus.Loading) return@withContext
            _remoteStatus.update { RemoteStatus.Loading }

            // Suspends until the device setup callback delivers its response, turning the callback
            // API into a single suspending result.
            val response = suspendCancellableCoroutine<RMONResponse<SetupDeviceModel>> { continuation ->
                (repositoryMap[DEVICE_SETUP] as DeviceSetupRepository).k(
                    callback = object : ResponseCallback {
                        override fun onResponse(response: RMONResponse<out Any?>) {
                            // The cast assumes this callback always carries a SetupDeviceModel;
                            // any other content type would fail later when it is read.
                            @Suppress("UNCHECKED_CAST")
                            continuation.resume(response as RMONResponse<SetupDeviceModel>)
                        }
                    }
                )
            }
            onValidatedResponse(response)
        }
    }

    private suspend fun onValidatedResponse(response: RMONResponse<SetupDeviceModel>) {
        if (response.isSuccessful.not()) {
            _remoteStatus.update {
                RemoteStatus.Loaded(
                    StatusData(
                        error = ErrorInfo.create(code = response.errorCode, message = response.errorMessage),
                        data = null
                    )
                )
            }
            return
        }

        val setupDeviceModel = response.content
        val serialNumber = setupDeviceModel?.serialNumber
        // A successful response without content or serial is reported as INVALID_DATA, because the
        // later steps all need the serial.
        if (setupDeviceModel == null || serialNumber == null) {
            _remoteStatus.update {
                RemoteStatus.Loaded(
                    StatusData(error = RemoteErrorType.INVALID_DATA.toErrorInfo(), data = null)
                )
            }
            return
        }

        // The last saved device decides the path: same serial refreshes the stored data, none
        // saved adds the device, and a different serial removes the old one before adding.
        when (val savedLastDevice = getEquipmentSharedRepository.myEquipment?.getLastDevice()?.serial) {
            serialNumber -> {
                // there is data in the response & saved serial number matches the serial set to the device after connection
                getUserDataSource().get(false)?.let { userData ->
                    val savedUserDeviceSerial = userData.toUserDeviceSerial()
                    // A mismatch between the stored user serial and the device serial stops here
                    // with INVALID_DATA, and nothing is written to the db.
                    if (savedUserDeviceSerial == null || savedUserDeviceSerial.serialNumber != serialNumber) {
                        getAnalyticsManager().recordException(Exception("device serial saved in db {$savedUserDeviceSerial} does not match with setupDeviceModelSerialNumber {$serialNumber}"))
                        _remoteStatus.update {
                            RemoteStatus.Loaded(
                                StatusData(error = RemoteErrorType.INVALID_DATA.toErrorInfo(), data = null)
                            )
                        }
                        return
                    }

                    // store the new bluetooth serial in the db when it is set and differs from the saved one
                    if (setupDeviceModel.isBtConnected) {
                        val newBluetoothSerialNumber =
                            (repositoryMap[BLUETOOTH_FG] as BluetoothFgRepository).getBluetoothSerial()
                        // A blank bluetooth serial is ignored, and the db is written only when the
                        // serial actually changed.
                        if (newBluetoothSerialNumber.isNotBlank() && newBluetoothSerialNumber != savedUserDeviceSerial.btSerialNumber) {
                            // This replaces the whole serials list with one entry for the current
                            // device.
                            val updatedUser = userData.copy(
                                serials = listOf(UserDeviceSerial(savedUserDeviceSerial.serialNumber, newBluetoothSerialNumber))
                            )
                            getUserDataSource().update(userData = updatedUser)
                        }
                    }
                }

                // Read again after the db update, so a missing equipment record is reported as
                // INVALID_DATA.
                val myEquipmentData = getEquipmentSharedRepository.myEquipment
                if (myEquipmentData != null) {
                    _remoteStatus.update { RemoteStatus.Loaded(StatusData(error = ErrorInfo(success = true), data = myEquipmentData)) }
                } else {
                    _remoteStatus.update {
                        RemoteStatus.Loaded(
                            StatusData(error = RemoteErrorType.INVALID_DATA.toErrorInfo(), data = null)
                        )
                    }
                }
            }

            // Only the first add is logged to analytics; a replacement after removal is not.
            null -> {
                // there is data in the response & no device is saved yet: add the new device
                requestAddDevice(
                    newSerial = serialNumber,
                    deviceNumber = setupDeviceModel.deviceNumber,
                    isBtConnected = setupDeviceModel.isBtConnected,
                    newDeviceSeries = setupDeviceModel.deviceSeries,
                    newDeviceFamily = setupDeviceModel.deviceFamily,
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

                val removeFgDeviceResult = removeFgDeviceUseCase.execute()
                // If removing the old device fails, the new device is not added and the removal
                // error becomes the status.
                if (removeFgDeviceResult.error.success.not()) {
                    _remoteStatus.update { removeFgDeviceResult.toRemoteStatus() }
                    return
                }

                requestAddDevice(
                    newSerial = serialNumber,
                    deviceNumber = setupDeviceModel.deviceNumber,
                    isBtConnected = setupDeviceModel.isBtConnected,
                    newDeviceSeries = setupDeviceModel.deviceSeries,
                    newDeviceFamily = setupDeviceModel.deviceFamily,
                )
            }
        }
    }

    private suspend fun requestAddDevice(
        newSerial: String,
        deviceNumber: String?,
        isBtConnected: Boolean,
        newDeviceSeries: FgSeries?,
        newDeviceFamily: FgFamily?,
        logAnalytics: Boolean = false
    ) {
        // Optional.present sends an explicit value even when deviceNumber is null, instead of
        // leaving the field out.
        val addDeviceUseCase = AddFgDeviceRequest(
            appComponent,
            AddFgDeviceParams(
                serial = newSerial,
                deviceNumber = Optional.present(deviceNumber),
                isBtConnected = Optional.present(isBtConnected)
            )
        )

        val result = addDeviceUseCase.execute()

        // When series or family are unknown, the event falls back to "air11" and "airSense".
        if (logAnalytics) {
            logEvent(
                name = if (result.error.success) AnalyticsEvent.ADD_DEVICE_SUCCESSFUL.eventName else AnalyticsEvent.ADD_DEVICE_FAILED.eventName,
                params = mapOf(
                    AnalyticsEvent.Param.TYPE.paramName to (newDeviceSeries?.name ?: "air11"),
                    AnalyticsEvent.Param.FAMILY.paramName to (newDeviceFamily?.name ?: "airSense"),
                    AnalyticsEvent.Param.METHOD.paramName to (if (isBtConnected) AnalyticsEvent.ParamValue.BLUETOOTH else AnalyticsEvent.ParamValue.MANUAL).toString()
                )
            )
        }

        // make setup call
        val serial = if (isBtConnected) (repositoryMap[BLUETOOTH_FG] as BluetoothFgRepository).getBluetoothSerial() else ""
        // The setup mutation runs whether or not the add succeeded; without bluetooth it sends an
        // empty serial.
        with(repositoryMap[DEVICE_SETUP] as DeviceSetupRepository) {
            val setupMutation = DeviceSetupRequest(
                serial = newSerial,
                newDeviceSeries = newDeviceSeries,
                piSerialNumber = serial,
                deviceSetupRepository = this,
                isBtConnected = isBtConnected
            )
            withContext(dispatcher, setupMutation)
        }

        // Equipment is marked missing and PTA timestamps are cleared on both success and failure
        // of the add.
        getEquipmentSharedRepository.markMissing(AdditionalInfo.MissingEquipmentType.FG)
        getAppPreferencesData().clearPtaTimestamps()

        if (result.error.success) {
            // The PTA reset is awaited before the final status, so observers stay in Loading until
            // it finishes.
            resetPtaStatus()
            val myEquipmentData = result.data
            // update the subtype from the added device
            val subtype = myEquipmentData?.fgDevices?.firstOrNull()?.fgSubtype?.let { FgSubtypeMapper.toSubtype(it) }
            getEquipmentSharedRepository.subtype = subtype
            val featureRepository = repositoryMap[FEATURE_METADATA] as FeatureMetadataRepository
            featureRepository.run {
                // Only the device and connection keys are dropped, and the metadata status goes
                // back to Idle before the stored metadata is cleared.
                val deviceKeys = setOf(DeviceRelatedMetadataKey.DEVICE, DeviceRelatedMetadataKey.CONNECTION)
                deviceMetadataKeys.removeAll(deviceKeys)
                metadataStatus.value = RemoteStatus.Idle
                Logger.d(
                    "com.dorvedor.mon.feature_metadata",
                    "Cleared device related metadata",
                    null
                )
                featureRepository.clearMetadata()
            }
        }
        // The add result is published last, after all side effects above have run.
        _remoteStatus.update { result.toRemoteStatus() }
    }


    suspend fun disconnect() {
        (repositoryMap[BLUETOOTH_FG] as BluetoothFgRepository).disconnect(true)
    }

    suspend fun logout() {
        // Logout is skipped when there is no stored user, the user is logged out, or the token is
        // empty.
        val userData = getUserDataSource().get(false) ?: return
        if (userData.isLoggedIn.not() || userData.token.isEmpty()) return

        (repositoryMap[LOGGED_OUT] as LoggedOutRepository).run {
            logout(isManual = false)
        }
    }

    /**
     * Resets the PTA status after a device was added successfully.
     */
    private suspend fun resetPtaStatus() {
        // Each PTA field is sent as an explicit null so the server clears it, rather than leaving
        // the field out.
        val status = UpdatePtaStatusRequest(
            appComponent,
            ioDispatcher,
            UpdatePtaStatusParams(
                screeningPta = Optional.present(null),
                virtualCoachingPta = Optional.present(null),
                dmePta = Optional.present(null),
            ),
        ).execute().toStatusData()

        val error = status.error
        val statusValue = status.data
        when {
            // Only a successful call that returns true clears the local timestamps again; false or
            // a failure is just logged, and none of them changes remoteStatus.
            error.success && statusValue == true -> {
                Logger.d(
                    TAG,
                    "updatePtaStatus successful after device update and updated all PTA timestamps to null",
                    null
                )
                getAppPreferencesData().clearPtaTimestamps()
            }

            error.success && statusValue == false -> {
                Logger.i(TAG, "updatePtaStatus after device update returned false", null)
            }

            else -> {
                Logger.e(
                    TAG,
                    "updatePtaStatus failed after device update: ${error.errorType}"
                )
            }
        }
    }

    // resolves the error type from its type name, falling back to a general error
    @Suppress("NOTHING_TO_INLINE")
    private inline fun RemoteErrorType.toErrorInfo(): ErrorInfo {
        // A numeric type name is looked up by code first, and only a non-numeric one is looked up
        // by name.
        val type = typeName?.toIntOrNull()?.let { RemoteErrorType.fromCode(it) }
            ?: typeName?.let { RemoteErrorType.fromTypeName(it) }
        // success is true only when the resolved type is NO_ERROR.
        return ErrorInfo(type == RemoteErrorType.NO_ERROR, type ?: RemoteErrorType.ERROR_GENERAL, null, null)
    }

    companion object {
        private const val TAG = "com.dorvedor.mon.virtualcoaching"
    }
}
