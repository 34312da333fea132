/*
 * Gives the device-control screens a repository for a RAD flow-generator device. It reads therapy
 * and readiness flags from the shared Bluetooth repository's current status, reads PTCS info from
 * preferences, and loads a bundled options JSON picked by the metadata version. It also reads and
 * writes accessory settings over IPC. Every method goes through one RadBluetoothSharedRepository
 * fetched at construction. The IPC methods turn the request callback into a suspend call that
 * returns a Result, and the suspend work runs on ioDispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import com.dorvedor.mon.data.repository.shared.RadBluetoothSharedRepository
import com.google.gson.JsonSyntaxException
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.devices.rad.pacific.ipc.As11IpcRequest
import com.dorvedor.devices.rad.shared.connection.FgState
import com.dorvedor.devices.rad.shared.connection.RadConnectionStatus
import com.dorvedor.devices.rad.shared.connection.RadDeviceType
import com.dorvedor.devices.rad.shared.handler.GetFgSettingsHandler
import com.dorvedor.devices.rad.shared.handler.SetFgSettingsHandler
import com.dorvedor.devices.rad.shared.ipc.IpcCommand
import com.dorvedor.devices.rad.shared.ipc.IpcResponseFactory
import com.dorvedor.devices.rad.shared.rpc.request.GetFgSettingsRequest
import com.dorvedor.devices.rad.shared.rpc.response.GenericJsonResponse
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.controller.AppPreferences
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import com.dorvedor.serializable.GsonUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import android.util.Log
import com.google.gson.Gson
import java.io.IOException

/**
 * Passing a different dispatcher changes where getPtcsInfo, loadMyOptionsFromJson and both IPC
 * calls run.
 */
class MyOptionsRepository(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent) {

    /**
     * The cast is a plain `as`, so construction throws ClassCastException if the BLUETOOTH_FG
     * shared repository is some other type.
     */
    val radBluetoothSharedRepository: RadBluetoothSharedRepository =
        appComponent.sharedRepository(SharedId.BLUETOOTH_FG) as RadBluetoothSharedRepository

    private val gson: Gson = GsonUtil.gson

    /**
     * Nothing needs clearing, because the repository keeps no state of its own beyond the injected
     * references.
     */
    override fun reset() = Unit

    suspend fun stopTherapy() = radBluetoothSharedRepository.stopTherapy()

    /**
     * This is true only when the current status is a RadConnectionStatus in FgState.THERAPY. A
     * null status or another status type compares as not equal and gives false.
     */
    fun isTherapyStarted(): Boolean {
        val deviceConnectionStatus = radBluetoothSharedRepository.deviceStatus.value?.deviceConnectionStatus
        val rmonFgState = (deviceConnectionStatus as? RadConnectionStatus)?.deviceState
        return rmonFgState == FgState.THERAPY
    }

    /**
     * If there is no status or it isn't a RadConnectionStatus, the device counts as not ready.
     */
    fun isDeviceReady(): Boolean {
        val deviceConnectionStatus = radBluetoothSharedRepository.deviceStatus.value?.deviceConnectionStatus
        return (deviceConnectionStatus as? RadConnectionStatus)?.isReady() ?: false
    }

    suspend fun getPtcsInfo(): Result<PtcsInfo> = withContext(ioDispatcher) {
        delay(200)
        val json = appComponent.appPreferences.getString("com.dorvedor.mon.app.preferences.ptcs_device_control_settings", null)
        // This always returns success. A missing preference, or any exception while parsing the
        // stored JSON, falls back to a PtcsInfo built from false, false and the default
        // device-control settings.
        Result.success(
            json?.let {
                    try {
                        gson.fromJson(it, PtcsInfo::class.java)
                    } catch (e: Exception) { null }
                } ?: PtcsInfo(false, false, AppPreferences.defaultDeviceControlSettings, null)
        )
    }

    suspend fun loadMyOptionsFromJson(): Result<MyOptions> = withContext(ioDispatcher) {
        // The `when` covers every version with no else branch, so adding a metadata version won't
        // compile until it has its own file name here.
        val fileName = when (AppPreferences.getDeviceControlMetadata().version) {
            DeviceControlMetadata.Version.V1 -> DEFAULT_FG_SETTINGS_FILE_NAME
            DeviceControlMetadata.Version.V2 -> V2_FG_SETTINGS_FILE_NAME
            DeviceControlMetadata.Version.V3 -> V3_FG_SETTINGS_FILE_NAME
        }        
        
        // The asset is opened outside the try block, so a missing file throws out of this function
        // instead of coming back as Result.failure.
        val jsonStr = appComponent.contextGetter().getContext().assets.open(fileName).bufferedReader().readText()
        
        // Only JsonSyntaxException becomes a failed Result, and any other Gson exception
        // propagates to the caller.
        return@withContext try {
            val myOptions = gson.fromJson(jsonStr, MyOptions::class.java)
            Result.success(myOptions)
        } catch (e: JsonSyntaxException) {
            Log.d("com.dorvedor.mon.debug", e.toString())
            Result.failure(e)
        }
    }

    suspend fun getAccessorySettings(features: Set<String>): Result<Map<String?, Any?>> = withContext(ioDispatcher) {
        // With no connected device, this returns a failure at once and sends no request.
        val connectedDevice = radBluetoothSharedRepository.connectedDevice ?: return@withContext Result.failure(IllegalStateException("Must be connected to a device to get accessory settings"))
        // The device type is fixed here and used both for the request object and for building the
        // bundle.
        val deviceType = RadDeviceType.AIRSENSE_11

        // A child coroutine sends the request, and the callback resumes the continuation with
        // either the parsed map or a failure. If the callback never fires, the caller stays
        // suspended until it is cancelled.
        suspendCancellableCoroutine { continuation ->
            launch(ioDispatcher) {
                radBluetoothSharedRepository.sendIpcRequest(
                    As11IpcRequest(
                        IpcCommand.GET_FG_SETTINGS, 
                        connectedDevice.deviceId, 
                        GetFgSettingsHandler.createBundle(GetFgSettingsRequest(deviceType, *features.toTypedArray()), deviceType),
                        object : ResponseCallback<AccessoryResponse> {
                            override fun onResponse(response: RMONResponse<AccessoryResponse>) {
                                if (response.isSuccessful) {
                                    // A null result from the factory counts as a deserialization
                                    // failure and not as an empty success.
                                    val getResponse = IpcResponseFactory.getIpcResultAs(response, GenericJsonResponse::class.java)
                                    if (getResponse != null) {
                                        continuation.resume(Result.success(getResponse.toMap<String?, Any?>()))
                                    } else {
                                        continuation.resume(Result.failure(IllegalStateException("Unable to deserialize GET_FG_SETTINGS response to GetResponse")))
                                    }
                                } else {
                                    // When the transport reports no success, its error message is
                                    // wrapped in an IOException so callers can tell it apart from
                                    // parse failures, which use IllegalStateException.
                                    continuation.resume(Result.failure(IOException(response.errorMessage)))
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    suspend fun updateAccessorySettings(setRpcParams: Map<String, Any?>): Result<Map<String?, Any?>> = withContext(ioDispatcher) {
        // This guard works the same way as the read path: with no connected device it returns a
        // failure and sends nothing.
        val connectedDevice = radBluetoothSharedRepository.connectedDevice ?: return@withContext Result.failure(IllegalStateException("Must be connected to a device to update accessory settings"))
        suspendCancellableCoroutine { continuation ->
            launch(ioDispatcher) {
                radBluetoothSharedRepository.sendIpcRequest(
                    As11IpcRequest(
                        IpcCommand.SET_FG_SETTINGS,
                        connectedDevice.deviceId,
                        SetFgSettingsHandler.createBundle(RadDeviceType.AIRSENSE_11, setRpcParams.filterValues { it != null } as Map<String?, Any>),
                        object : ResponseCallback<AccessoryResponse> {
                            override fun onResponse(response: RMONResponse<AccessoryResponse>) {
                                if (response.isSuccessful) {
                                    // The device's reply is parsed with the same response class as
                                    // the read path, and its map is returned to the caller.
                                    val setResponse = IpcResponseFactory.getIpcResultAs(response, GenericJsonResponse::class.java)
                                    if (setResponse != null) {
                                        continuation.resume(Result.success(setResponse.toMap<String?, Any?>()))
                                    } else {
                                        continuation.resume(Result.failure(IllegalStateException("Unable to deserialize SET response to GetResponse")))
                                    }
                                } else {
                                    // A failed SET reports the transport error message in an
                                    // IOException, the same way GET does.
                                    continuation.resume(Result.failure(IOException(response.errorMessage)))
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    companion object {
        /**
         * These paths are relative to the app's assets folder, and loadMyOptionsFromJson maps V1
         * to this default file.
         */
        const val DEFAULT_FG_SETTINGS_FILE_NAME = "FGSettings/fg_settings-v1.json"
        const val DEV_FG_SETTINGS_FILE_NAME = "FGSettings/fg_settings_dev.json"
        const val V2_FG_SETTINGS_FILE_NAME = "FGSettings/fg_settings-v2.json"
        const val V3_FG_SETTINGS_FILE_NAME = "FGSettings/fg_settings-v3.json"
    }
}
