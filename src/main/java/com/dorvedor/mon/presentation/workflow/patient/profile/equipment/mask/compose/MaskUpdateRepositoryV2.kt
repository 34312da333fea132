/*
 * Serves the mask catalogue used by the equipment screens and runs the add, remove and replace
 * mask requests. The catalogue is read lazily from a JSON file in the app files directory and
 * cached in maskData. requestGetMaskAssets replaces the cache and rewrites the file, and the
 * manufacturer, family and model lookups read the catalogue through getMaskData. Mask changes go
 * through requestUpdateMask, which may remove the last mask and then add the new one; a successful
 * add makes the shared equipment repository refresh. The inherited isLoading flag makes
 * overlapping requests return IdleState, and resetAdditionalFields clears both the flag and the
 * cached catalogue.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import concurrency.ResponseResumer

import maskdata.MaskDataMerger

import repository.BaseRepository

import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentRepository

import kotlinx.coroutines.withContext

import logging.Logger

import component.AppComponent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import com.apollographql.apollo.fetcher.ResponseFetcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import resource.ErrorInfo
import resource.ResourceState
import resource.ResultWrapper

import storage.AssetReader

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.data.objects.MaskData
import com.dorvedor.mon.data.objects.MaskDataResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.MaskMetadata
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.remote.patient.error.RemoteErrorType
import com.dorvedor.remote.patient.model.AdditionalInfo

import hg.u_2

import kotlinx.coroutines.suspendCancellableCoroutine

import org.joda.time.DateTime

import appsync.AppSyncComponent

import fetch.AddMaskFetch
import fetch.MaskMetadataFetch
import fetch.RemoveMaskFetch

import input.AddMaskParams
import input.RemoveMaskParams

import auth.RefreshTokenRequest

import network.GetMaskAssetsRequest

/**
 * Entry point for mask search data and mask mutations in the equipment flow.
 */
class MaskUpdateRepositoryV2(
    appComponent: AppComponent = RMONApplication.appComponent,
    private val appSyncComponent: AppSyncComponent = appComponent,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val responseFetcherType: ResponseFetcher = AppSyncResponseFetchers.d
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT) {

    /**
     * Cached catalogue. It is null until the first getMaskData call and again after
     * resetAdditionalFields, and saveMaskDataFromResponse replaces it.
     */
    private var maskData: MaskData? = null

    /**
     * The same file name is used for reading, for writing the downloaded catalogue, and for
     * deleting a file that fails to parse.
     */
    private val maskAssetsFileName = "UpdateMaskModels.json"

    // Must be used from a suspend function
    private suspend fun getMaskData(): MaskData {
        // Loads the catalogue lazily. readMaskDataFromJsonFile never returns null, so the field is
        // set after this check and the non-null assertion below holds.
        if (maskData == null) {
            maskData = readMaskDataFromJsonFile()
        }
        return maskData!!
    }

    /**
     * Returns an empty catalogue both when no file content is read and when parsing throws. In the
     * throwing case the exception is recorded and the file is deleted, so a later read finds no
     * file instead of failing again.
     */
    private suspend fun readMaskDataFromJsonFile(): MaskData {
        val jsonString = AssetReader.readMaskJson(
            RMONApplication.instance.getFilesDir(),
            maskAssetsFileName
        )
        jsonString?.let {
            return try {
                MaskData.fromJsonOrException(it)
            } catch (e: Exception) {
                analyticsManager.recordException(e)
                AssetReader.deleteMaskData(RMONApplication.instance.getFilesDir(), maskAssetsFileName)
                MaskData(emptyArray())
            }
        } ?: return MaskData(emptyArray())
    }

    /**
     * Only requestUpdateMask calls this. It returns IdleState when another request still holds the
     * loading flag.
     */
    private suspend fun requestAddNewMask(
        manufacturerName: String,
        maskCode: String
    ): ResourceState<MyEquipmentData> {
        return withContext(ioDispatcher) {
            if (isLoading) return@withContext ResourceState.IdleState

            // The flag covers only the network call and is cleared before the result is checked,
            // so the failure path below does not leave it set.
            setLoading(true)
            val result = AddMaskFetch(
                appSyncComponent,
                AddMaskParams(manufacturerName, maskCode)
            ).execute()
            setLoading(false)

            // A failed status or missing data is passed back as the fetch result. The equipment
            // refresh and the success event are skipped.
            if (!result.status.success || result.data == null) {
                logEvent(AnalyticsEvent.ADD_MASK_FAILED.toString(), null)
                return@withContext result.toResourceState()
            }

            (getRepositoryMap().get(SharedId.GET_EQUIPMENT) as EquipmentRepository)
                .refreshEquipment(AppSyncResponseFetchers.d)

            // After a successful add, the shared equipment repository refreshes its equipment and
            // its missing-equipment entry for masks. hasMask and lastMask read that repository.
            val type = AdditionalInfo.MissingEquipmentType.MASK
            (getRepositoryMap().get(SharedId.GET_EQUIPMENT) as EquipmentRepository).refreshMissing(type)

            logEvent(AnalyticsEvent.ADD_MASK_SUCCESSFUL.toString(), null)

            result.toResourceState()
        }
    }

    /**
     * Returns false when the response has no available masks, and true without saving when the
     * manufacturer list is null or empty, which keeps the existing cache and file. Otherwise it
     * returns whether the file write succeeded.
     */
    private suspend fun saveMaskDataFromResponse(response: MaskDataResponse?): Boolean {
        val maskData = response?.getEntity()?.getAvailableMasks() ?: return false
        val manufacturers = maskData.manufacturers
        if (manufacturers.isNullOrEmpty())
            return true

        // The local maskData shadows the field, so this.maskData is the previous cache, which may
        // be null. After the merge call the new object becomes the cache.
        MaskDataMerger.merge(this.maskData, maskData)
        this.maskData = maskData
        return AssetReader.writeMaskData(RMONApplication.instance.getFilesDir(), maskData, maskAssetsFileName)
    }

    /**
     * Get the family names for the manufacturer by its name
     */
    suspend fun familyNamesForManufacturer(
        manufacturerName: String
    ): ImmutableList<String> {
        val manufacturerData = getManufacturerDataByName(manufacturerName)
        // An unknown or duplicated name gives a null manufacturer and so an empty list.
        return (manufacturerData?.maskFamilies?.map { it.localizedMaskFamilyName } ?: emptyList()).toImmutableList()
    }

    /**
     * Get the manufacturer data object by its unique ID
     */
    suspend fun getManufacturerDataById(manufacturerId: Int) = try {
        // single throws when no entry or more than one entry has the id. Both cases are logged and
        // return null, and a null manufacturer list also gives null.
        getMaskData().manufacturers?.single { it.manufacturerId == manufacturerId }
    } catch (e: Exception) {
        Logger.error("com.dorvedor.mon.model", "Could not find manufacturer data for ID $manufacturerId - $e", null)
        null
    }

    /**
     * Get the manufacturer data object by its name
     */
    suspend fun getManufacturerDataByName(manufacturerName: String) = try {
        // Same rules as the id lookup. Two manufacturers with the same name give null, just like a
        // missing name.
        getMaskData().manufacturers?.single { it.manufacturerName == manufacturerName }
    } catch (e: Exception) {
        Logger.error("com.dorvedor.mon.model", "Could not find manufacturer data for name $manufacturerName - $e", null)
        null
    }

    /**
     * Reads the file on the first call. It is true only when the cached catalogue has at least one
     * manufacturer.
     */
    suspend fun hasLoadedMaskData() = getMaskData().manufacturers?.isNotEmpty() == true

    /**
     * Check if the current user has an equipment of type mask
     */
    fun hasMask(): Boolean {
        // Uses only the equipment already cached in the shared repository and makes no request.
        // Missing equipment gives false.
        val equipmentData = (getRepositoryMap().get(SharedId.GET_EQUIPMENT) as EquipmentRepository).equipmentData
        return equipmentData?.masks?.isNotEmpty() == true
    }

    /**
     * Sends a RefreshTokenRequest marked as user-initiated only when the stored user has a refresh
     * token. Otherwise nothing is sent.
     */
    suspend fun logout() = withContext(ioDispatcher) {
        val user = getUserDataSource().fetchUser(false)
        val refreshToken = user?.credentials?.refreshToken
        if (refreshToken != null) {
            requestNetworkTask(RefreshTokenRequest(refreshToken, AnalyticsEvent.ParamValue.USER_INITIATED))
        }
    }

    /**
     * Get all model names for a given manufacturer from the models json
     */
    suspend fun modelNamesForManufacturer(manufacturerName: String): ImmutableList<String> {
        val manufacturerData = getManufacturerDataByName(manufacturerName)
        val maskModelNames = ArrayList<String>()
        // Flattens the models of every family in family order and keeps duplicate names. For
        // example, families [a1, a2] and [b1] give [a1, a2, b1].
        manufacturerData?.maskFamilies?.forEach {
            maskModelNames.addAll(it.models.map { it.modelName })
        }
        return maskModelNames.toImmutableList()
    }

    /**
     * Get the names of all manufacturers except DorveDor
     */
    suspend fun otherManufacturers(): ImmutableList<String> {
        // getMaskData is called first so that the maskData field is loaded before it is read
        // directly below. If there is no DorveDor entry, dorveDorName is null and no named
        // manufacturer is filtered out.
        val dorveDorName = getMaskData().manufacturers?.firstOrNull {
            it.manufacturerId == MaskData.Manufacturer.ManufacturerType.DORVEDOR.value
        }?.manufacturerName

        // The filter compares names, so any entry that shares the matched manufacturer's name is
        // dropped too. For example, entries A (the matched id), B and C give [B, C] before u_2.Q
        // is applied.
        val manufacturers = maskData?.manufacturers?.filter {
            it.manufacturerName != dorveDorName
        }?.map { it.manufacturerName }?.let { u_2.Q(it) }
        return (manufacturers ?: emptyList()).toImmutableList()
    }

    suspend fun queryMaskMetadata(): ResourceState<MaskMetadata> {
        return withContext(ioDispatcher) {
            // Unlike the other requests there is no loading guard here. It uses the injected
            // responseFetcherType.
            MaskMetadataFetch(
                responseFetcherType,
                ioDispatcher,
                appSyncComponent
            ).execute().toResourceState()
        }
    }

    suspend fun requestGetMaskAssets(
        language: String
    ): ResourceState<MaskData> {
        return withContext(ioDispatcher) {
            if (isLoading) return@withContext ResourceState.IdleState

            // With no cached user a general error is returned and the loading flag is never set.
            // Errors travel inside SuccessState through ErrorInfo.
            val user = getUserDataSource().getCachedUser()
            if (user == null) {
                return@withContext ResourceState.SuccessState(
                    ResultWrapper(ErrorInfo(false, RemoteErrorType.ERROR_GENERAL, null, null), null)
                )
            }

            setLoading(true)
            // Bridges the callback-based network task to this coroutine. The callback receives an
            // untyped response, which is cast to the mask response type before resuming.
            val response = suspendCancellableCoroutine<RMONResponse<MaskDataResponse>> { continuation ->
                val callback = object : ResponseCallback {
                    override fun onResponse(response: RMONResponse<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val maskDataResponse = response as RMONResponse<MaskDataResponse>
                        ResponseResumer.resume(continuation, maskDataResponse)
                    }
                }
                requestNetworkTask(GetMaskAssetsRequest(user.accessToken, language, callback, ioDispatcher))
            }
            setLoading(false)

            // The response error code and message are mapped through ErrorInfo.fromResponse, and
            // nothing is saved.
            if (!response.isSuccessful) {
                return@withContext ResourceState.SuccessState(
                    ResultWrapper(ErrorInfo.fromResponse(response.errorCode, 2, null, response.errorMessage), null)
                )
            }

            // The Boolean returned by the save is ignored, so this call reports success even when
            // the write fails or the content is null.
            response.content?.let { saveMaskDataFromResponse(it) }

            // Returns whatever is cached now. If nothing was saved and the file was never loaded,
            // the field is null and a default MaskData is returned.
            ResourceState.SuccessState(
                ResultWrapper(ErrorInfo(true), maskData ?: MaskData())
            )
        }
    }

    /**
     * Replaces the user's last mask with the selected one, or adds it when there is none.
     */
    suspend fun requestUpdateMask(
        maskSelectionData: MaskSelectionData
    ): ResourceState<MyEquipmentData> {
        return withContext(ioDispatcher) {
            if (isLoading) return@withContext ResourceState.IdleState

            // An incomplete selection returns a general error without any request. The model and
            // manufacturer reads below come after this check.
            if (!maskSelectionData.isComplete()) {
                return@withContext ResourceState.SuccessState(
                    ResultWrapper(ErrorInfo(false, RemoteErrorType.ERROR_GENERAL, null, null), null)
                )
            }

            val newMaskCode = maskSelectionData.getMaskModel()!!.maskCode
            val newManufacturerName = maskSelectionData.getManufacturer()!!.manufacturerName

            val equipmentData = (getRepositoryMap().get(SharedId.GET_EQUIPMENT) as EquipmentRepository).equipmentData
            val currentMaskData = equipmentData?.lastMask
            // Reselecting the current last mask sends nothing. For example, a last mask with code
            // X from manufacturer M and a selection of X from M returns the equipment already
            // cached.
            if (currentMaskData != null
                && currentMaskData.code == newMaskCode
                && currentMaskData.manufacturerName == newManufacturerName
            ) {
                val equipmentData = (getRepositoryMap().get(SharedId.GET_EQUIPMENT) as EquipmentRepository).equipmentData!!
                return@withContext ResourceState.SuccessState(ResultWrapper(ErrorInfo(true), equipmentData))
            }

            // With no last mask there is nothing to remove, so the mask is added directly.
            currentMaskData ?: return@withContext requestAddNewMask(newManufacturerName, newMaskCode)

            // The flag is cleared after the remove and before the add, because requestAddNewMask
            // returns IdleState while the flag is set.
            setLoading(true)

            val result = RemoveMaskFetch(
                appSyncComponent,
                RemoveMaskParams(
                    currentMaskData.manufacturerName,
                    currentMaskData.code
                )
            ).execute()
            setLoading(false)

            // If the remove fails, its result is returned and the add is skipped, so the old mask
            // stays in place.
            if (!result.status.success || result.data == null) {
                return@withContext result.toResourceState()
            }

            requestAddNewMask(newManufacturerName, newMaskCode)
        }
    }

    /**
     * Clearing maskData makes the next getMaskData read the file again.
     */
    override fun resetAdditionalFields() {
        isLoading = false
        maskData = null
    }

    /**
     * Saves a copy of the stored user whose lastCoachingSyncTime is one hour before now, so a call
     * at 10:00 stores 09:00. It returns null when there is no user, otherwise the result of
     * saveUser.
     */
    suspend fun updateLastCoachingSyncTime(): Boolean? = withContext(ioDispatcher) {
        val user = getUserDataSource().fetchUser(false) ?: return@withContext null
        val newWrapper = user.copy(lastCoachingSyncTime = DateTime.now().minusHours(1).toDate())
        getUserDataSource().saveUser(newWrapper)
    }
}
