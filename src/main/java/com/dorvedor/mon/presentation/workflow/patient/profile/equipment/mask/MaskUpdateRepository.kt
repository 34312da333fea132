package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import Eb.BaseRepository
import Nb.AppComponent
import Xa.StateLiveData
import Xd.ResourceState
import ac.Resource
import be.ResponseContent
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.data.objects.MaskData
import com.dorvedor.mon.data.objects.MaskDataResponse
import com.dorvedor.mon.data.objects.MaskQuestionsData
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.MaskMetadata
import com.dorvedor.remote.patient.model.AdditionalInfo
import T4.ResponseFetcherType
import cb.AssetReader
import Dc.MaskDataMerger
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentRepository
import hg.u_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import la.AddMaskInput
import la.RemoveMaskInput
import la.SubmitMaskAnswersInput
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import qb.AppSyncComponent
import tb.AddMaskOperation
import tb.GetMaskFeatureMetadataOperation
import tb.GetMaskQuestionsOperation
import tb.RemoveMaskOperation
import tb.SubmitMaskAnswersOperation
import Ja.Logger
import xb.RefreshTokenRequest
import zb.GetMaskAssetsTask

class MaskUpdateRepository constructor(
    appComponent: AppComponent = RMONApplication.getAppComponent(),
    private val appSyncComponent: AppSyncComponent = appComponent,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val responseFetcherType: ResponseFetcherType = AppSyncResponseFetchers.d
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT) {

    private var maskData: MaskData? = null
    private val maskAssetsFileName = "UpdateMaskModels.json"
    private var requestToken: Any? = null
    var progressViewState: StateLiveData<Resource<out ResponseContent>> = StateLiveData(Resource(false, null))

    private val _remoteStatus = MutableStateFlow<ResourceState<MaskQuestionsData>>(ResourceState.LoadingState)
    val remoteStatus = _remoteStatus.asStateFlow()

    private val _maskMetadataStatus = MutableStateFlow<ResourceState<MaskMetadata>>(ResourceState.LoadingState)
    val maskMetadataStatus = _maskMetadataStatus.asStateFlow()

    /**
     * The file is read at most once per reset. Resetting clears maskData, so the next call reads
     * the file again.
     */
    private fun getMaskData(): MaskData? {
        if (maskData == null) {
            maskData = readMaskDataFromJsonFile()
        }
        return maskData
    }

    private fun readMaskDataFromJsonFile(): MaskData {
        val jsonString = AssetReader.readText(RMONApplication.instance.filesDir, maskAssetsFileName)
        return jsonString?.let {
            try {
                MaskData.fromJsonOrException(it)
            } catch (e: Exception) {
                analyticsManager.recordException(e)
                // A cached file that fails to parse is deleted so later reads don't fail on it
                // again. The empty result makes hasLoadedMaskData return false.
                AssetReader.delete(RMONApplication.instance.filesDir, maskAssetsFileName)
                MaskData(emptyArray())
            }
        } ?: MaskData(emptyArray())
    }

    suspend fun fetchMaskQuestions(responseFetcherType: ResponseFetcherType, maskCode: String, locale: String) {
        withContext(ioDispatcher) {
            if (isLoading) return@withContext
            isLoading = true
            // IdleState covers both "request in flight" and "request failed". LoadingState is only
            // the initial and reset value.
            _remoteStatus.value = ResourceState.IdleState

            val result = GetMaskQuestionsOperation(appSyncComponent, responseFetcherType, maskCode, locale, ioDispatcher).execute()
            isLoading = !result.isSuccess
            _remoteStatus.value = if (result.isSuccess) result.state else ResourceState.IdleState
        }
    }

    fun familyNamesForManufacturer(manufacturerName: String): List<String> {
        val manufacturerData = getManufacturerDataByName(manufacturerName)
        return manufacturerData?.maskFamilies?.map { it.localizedMaskFamilyName } ?: emptyList()
    }

    fun getManufacturerDataByName(manufacturerName: String): MaskData.Manufacturer? {
        return try {
            // single throws both when no manufacturer matches and when more than one does. Either
            // way the lookup logs and returns null.
            getMaskData()?.manufacturers?.single { it.manufacturerName == manufacturerName }
        } catch (e: Exception) {
            Logger.e("com.dorvedor.mon.model", "Could not find manufacturer data for name $manufacturerName - $e", null)
            null
        }
    }

    /**
     * Same rule as the lookup by name: zero or several matches both give null.
     */
    fun getManufacturerDataById(manufacturerId: Int): MaskData.Manufacturer? {
        return try {
            getMaskData()?.manufacturers?.single { it.manufacturerId == manufacturerId }
        } catch (e: Exception) {
            Logger.e("com.dorvedor.mon.model", "Could not find manufacturer data for ID $manufacturerId - $e", null)
            null
        }
    }

    suspend fun queryMaskMetadata() {
        withContext(ioDispatcher) {
            _maskMetadataStatus.value = GetMaskFeatureMetadataOperation(responseFetcherType, ioDispatcher, appSyncComponent).execute().state
        }
    }

    /**
     * True only when the cache holds at least one manufacturer. A missing or unreadable file gives
     * false.
     */
    fun hasLoadedMaskData(): Boolean = !getMaskData()?.manufacturers.isNullOrEmpty()

    fun hasMask(): Boolean {
        val equipmentRepository = repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository
        val masks = equipmentRepository.equipment?.masks
        return !masks.isNullOrEmpty()
    }

    suspend fun logout() {
        withContext(ioDispatcher) {
            val user = userDataSource.fetchUser(false)
            // If no refresh token is stored, nothing is sent.
            user?.credentials?.refreshToken?.let { refreshToken ->
                requestNetworkTask(
                    RefreshTokenRequest(
                        refreshToken,
                        AnalyticsEvent.ParamValue.USER_INITIATED
                    )
                )
            }
        }
    }

    fun modelNamesForManufacturer(manufacturerName: String): List<String> {
        return getManufacturerDataByName(manufacturerName)?.maskFamilies
            ?.flatMap { family -> family.models.map { it.modelName } }
            ?: emptyList()
    }

    fun otherManufacturers(): List<String> {
        return getMaskData()?.manufacturers?.let { manufacturers ->
            val ownBrandName = manufacturers.firstOrNull { it.manufacturerId == MaskData.Manufacturer.ManufacturerType.DORVEDOR.value }?.manufacturerName
            u_2.Q(manufacturers.filter { it.manufacturerName != ownBrandName }.map { it.manufacturerName })
        } ?: emptyList()
    }

    private suspend fun requestAddNewMask(manufacturer: String, maskCode: String) {
        withContext(ioDispatcher) {
            if (isLoading) return@withContext

            isLoading = true
            progressViewState.postValue(Resource(true, null))
            val token = Any()
            // Each request stores a fresh token. A later request or a reset replaces it, so a
            // response that comes back after that is dropped without posting any state.
            requestToken = token

            val response = AddMaskOperation(appSyncComponent, AddMaskInput(manufacturer, maskCode)).execute()
            // Ignore the response of a superseded request
            if (token != requestToken) return@withContext

            isLoading = false
            if (!response.isSuccessful || response.content == null) {
                logEvent(AnalyticsEvent.ADD_MASK_FAILED.eventName, null)
                progressViewState.postValue(
                    Resource(
                        false,
                        RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, response.content)
                    )
                )
            } else {
                (repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).fetchEquipment(AppSyncResponseFetchers.d)
                (repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).fetchMissingEquipment(AdditionalInfo.MissingEquipmentType.MASK)
                logEvent(AnalyticsEvent.ADD_MASK_SUCCESSFUL.eventName, null)
                progressViewState.postValue(Resource(false, RMONResponse.successResponse(response.content)))
            }
        }
    }

    fun requestGetMaskAssets(language: String, onSuccess: (() -> Unit)?) {
        if (isLoading) return

        isLoading = true
        progressViewState.postValue(Resource(true, null))
        val token = Any()
        requestToken = token

        val user = userDataSource.getUser() ?: return

        val responseCallback = ResponseCallback<MaskDataResponse> { response ->
            // Ignore the response of a superseded request
            if (token != requestToken) return@ResponseCallback
            isLoading = false
            if (response.isSuccessful && response.content != null) {
                saveMaskDataFromResponse(response.content)
            }
            // On success the posted content is the cache, not the response. If the response had no
            // manufacturers, observers get the previously cached data.
            progressViewState.postValue(
                if (response.isSuccessful) {
                    Resource(false, RMONResponse.successResponse(getMaskData()))
                } else {
                    Resource(false, RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, response.content))
                }
            )

            if (response.isSuccessful) {
                onSuccess?.invoke()
            }
        }

        appExecutors.background.execute(GetMaskAssetsTask(user.countryCode, language, responseCallback, ioDispatcher))
    }

    private fun saveMaskDataFromResponse(maskDataResponse: MaskDataResponse?): Boolean {
        val responseMaskData = maskDataResponse?.entity?.availableMasks ?: return false
        // A response with an empty or null manufacturer list counts as handled, but the cache and
        // the file stay as they were. Only a response with no available masks returns false.
        if (responseMaskData.manufacturers.isNullOrEmpty()) return true

        // The merger receives the old cached data before the cache reference is replaced by the
        // response object. That object is then written to the file, and the write result is
        // returned.
        MaskDataMerger.merge(getMaskData(), responseMaskData)
        maskData = responseMaskData
        return AssetReader.write(RMONApplication.instance.filesDir, responseMaskData, maskAssetsFileName)
    }

    suspend fun requestUpdateMask(maskSelectionData: MaskSelectionData) {
        // isComplete is what the non-null assertions below rely on. An incomplete selection
        // returns without posting any state.
        if (isLoading || !maskSelectionData.isComplete) return

        val selectedMaskCode = maskSelectionData.maskModel!!.maskCode
        val selectedManufacturer = maskSelectionData.manufacturer!!.manufacturerName
        val currentMask = (repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).equipment?.lastMask

        // Picking the mask already on record sends no request. The current equipment is posted as
        // a success, so observers get the same result as after a real update.
        if (currentMask != null && currentMask.code == selectedMaskCode && currentMask.manufacturerName == selectedManufacturer) {
            progressViewState.postValue(Resource(false, RMONResponse.successResponse((repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).equipment)))
        } else if (currentMask == null) {
            requestAddNewMask(selectedManufacturer, selectedMaskCode)
        } else {
            isLoading = true
            progressViewState.postValue(Resource(true, null))
            val token = Any()
            requestToken = token

            val response = RemoveMaskOperation(appSyncComponent, RemoveMaskInput(currentMask.manufacturerName, currentMask.code)).execute()
            isLoading = false
            // Ignore the response of a superseded request
            if (token != requestToken) return

            if (!response.isSuccessful || response.content == null) {
                progressViewState.postValue(
                    Resource(
                        false,
                        RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, response.content)
                    )
                )
            } else {
                requestAddNewMask(selectedManufacturer, selectedMaskCode)
            }
        }
    }

    fun updateMaskResponseProcessed() {
        // Posting the idle state means an observer that re-subscribes does not get the last result
        // delivered again.
        progressViewState.postValue(Resource(false, null))
    }

    override fun resetAdditionalFields() {
        // Only this reset runs asynchronously on ioDispatcher. The fields below are cleared before
        // the function returns.
        CoroutineScope(ioDispatcher).launch {
            _remoteStatus.value = ResourceState.LoadingState
        }
        // A new instance replaces the old one, so observers still attached to the old instance get
        // no further updates.
        progressViewState = StateLiveData(Resource(false, null))
        isLoading = false
        requestToken = null
        maskData = null
    }

    suspend fun submitMaskAnswers(input: SubmitMaskAnswersInput, maskModel: String) {
        withContext(ioDispatcher) {
            if (isLoading) return@withContext

            isLoading = true
            val result = SubmitMaskAnswersOperation(appSyncComponent, ioDispatcher, input).execute()
            isLoading = !result.isSuccess
            if (!result.error.isSuccess) {
                logEvent(AnalyticsEvent.MASK_ANSWERS_SUBMIT_FAILED.eventName, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to maskModel))
                Logger.warn("com.dorvedor.mon.net", "Failed to submit mask answers: ${result.error.format(DateTimeZone.getDefault())}")
            } else {
                logEvent(AnalyticsEvent.MASK_ANSWERS_SUBMIT_SUCCESS.eventName, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to maskModel))
            }
        }
    }

    suspend fun updateLastCoachingSyncTime() = withContext(ioDispatcher) {
        // Returns null when there is no stored user. Otherwise it returns whatever saveUser
        // returns.
        val user = userDataSource.fetchUser(false) ?: return@withContext null
        // The stored sync time is set one hour earlier than the current time.
        val updatedUser = user.copy(lastCoachingSync = DateTime.now().minusHours(1).toDate())
        userDataSource.saveUser(updatedUser)
    }
}
