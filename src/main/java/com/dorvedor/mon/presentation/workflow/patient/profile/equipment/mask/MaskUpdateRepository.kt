/*
 * Keeps a catalog of mask manufacturers, families and models, and runs the network calls that
 * change a patient's mask. The catalog comes from a JSON file in app storage, is cached in memory
 * on first use, and is replaced when requestGetMaskAssets gets a non-empty answer. Mask changes,
 * catalog downloads, question fetches and answer submissions all share the base isLoading flag, so
 * only one runs at a time. Results reach the UI through progressViewState or the two state flows.
 * requestToken lets a newer request or reset() make an older request's late result be dropped.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import androidx.lifecycle.MutableLiveData
import com.dorvedor.appsync.schema.AddMaskMutation
import com.dorvedor.appsync.schema.GetMaskFeatureMetadataQuery
import com.dorvedor.appsync.schema.GetMaskQuestionsQuery
import com.dorvedor.appsync.schema.RemoveMaskMutation
import com.dorvedor.appsync.schema.SubmitMaskAnswersMutation
import com.dorvedor.appsync.schema.type.AddMaskInput
import com.dorvedor.appsync.schema.type.MaskQuestionsInput
import com.dorvedor.appsync.schema.type.RemoveMaskInput
import com.dorvedor.mon.common.AssetReader
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState as Resource
import com.dorvedor.mon.data.net.patient.api.GetMaskAssetsTask
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import resource.Resource as ResourceState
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
import com.dorvedor.mon.data.repository.shared.GetEquipmentSharedRepository as EquipmentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * A caller can pass another dispatcher, and every withContext block and the network task then run
 * on it.
 */
class MaskUpdateRepository constructor(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(appComponent, SharedId.GET_EQUIPMENT) {

    /**
     * Null means the file has not been read yet. getMaskData fills it, saveMaskDataFromResponse
     * replaces it and reset clears it.
     */
    private var maskData: MaskData? = null
    private val maskAssetsFileName = "UpdateMaskModels.json"
    /**
     * Each request stores a fresh Any() here and keeps a local copy. Any.equals is identity, so a
     * result whose copy no longer matches came from an older request.
     */
    private var requestToken: Any? = null
    /**
     * reset() assigns a new instance, so an observer attached to the old instance gets nothing
     * posted afterwards.
     */
    var progressViewState: MutableLiveData<Resource<out Any>> = MutableLiveData(Resource(false, null))

    /**
     * Goes Idle, then Loading, then Success or Error for fetchMaskQuestions, and only reset() puts
     * it back to Idle.
     */
    private val _remoteStatus = MutableStateFlow<ResourceState<MaskQuestionsData>>(ResourceState.Idle)
    val remoteStatus = _remoteStatus.asStateFlow()

    private val _maskMetadataStatus = MutableStateFlow<ResourceState<MaskMetadata>>(ResourceState.Idle)
    val maskMetadataStatus = _maskMetadataStatus.asStateFlow()

    /**
     * isLoading is the single flag shared by every request in this class. A call made while it is
     * true returns at once and does nothing.
     */
    fun isLoading(): Boolean = isLoading.value

    /**
     * A missing or unreadable file still gives a non-null empty MaskData. That value is cached, so
     * the file is not read again until reset() or a successful save.
     */
    private fun getMaskData(): MaskData? {
        if (maskData == null) {
            maskData = readMaskDataFromJsonFile()
        }
        return maskData
    }

    /**
     * Missing text yields an empty catalog. Text that fails to parse is reported and its file is
     * deleted, so a later read after reset() does not fail on the same content.
     */
    private fun readMaskDataFromJsonFile(): MaskData {
        val jsonString = AssetReader.readText(RMONApplication.instance.filesDir, maskAssetsFileName)
        return jsonString?.let {
            try {
                MaskData.fromJsonOrException(it)
            } catch (e: Exception) {
                appComponent.analyticsReporter.recordException(e)
                AssetReader.delete(RMONApplication.instance.filesDir, maskAssetsFileName)
                MaskData(emptyArray())
            }
        } ?: MaskData(emptyArray())
    }

    suspend fun fetchMaskQuestions(maskCode: String, locale: String) {
        withContext(ioDispatcher) {
            // When another request is running, remoteStatus is left as it was.
            if (isLoading()) return@withContext
            isLoading.value = true
            // Idle is only the initial and reset value; a failed request ends in Error.
            _remoteStatus.value = ResourceState.Loading

            val result = appComponent.appSyncClient().execute<GetMaskQuestionsQuery.Data>(GetMaskQuestionsQuery(maskCode, locale))
            isLoading.value = false
            // Success needs both content and a questions list. A call whose content has no
            // questions ends in Error with result.errorMessage.
            _remoteStatus.value = result.content?.questions?.let { questions ->
                ResourceState.Success(MaskQuestionsData(questions.map { q -> MaskQuestionsData.MaskQuestion(q.questionId, q.localizedQuestion, q.answers.map { MaskQuestionsData.MaskQuestion.Answer(it.answerId, it.localizedAnswer) }) }))
            } ?: ResourceState.Error(result.errorMessage)
        }
    }

    /**
     * An unknown manufacturer gives an empty list, because the lookup returns null.
     */
    fun familyNamesForManufacturer(manufacturerName: String): List<String> {
        val manufacturerData = getManufacturerDataByName(manufacturerName)
        return manufacturerData?.maskFamilies?.map { it.localizedMaskFamilyName } ?: emptyList()
    }

    /**
     * single throws both when no manufacturer has the name and when two do. Each case is logged
     * and gives null.
     */
    fun getManufacturerDataByName(manufacturerName: String): MaskData.Manufacturer? {
        return try {
            getMaskData()?.manufacturers?.single { it.manufacturerName == manufacturerName }
        } catch (e: Exception) {
            Logger.e("com.dorvedor.mon.model", "Could not find manufacturer data for name $manufacturerName - $e", null)
            null
        }
    }

    /**
     * Matches by ID with the same rule as the lookup by name: exactly one match, otherwise null.
     */
    fun getManufacturerDataById(manufacturerId: Int): MaskData.Manufacturer? {
        return try {
            getMaskData()?.manufacturers?.single { it.manufacturerId == manufacturerId }
        } catch (e: Exception) {
            Logger.e("com.dorvedor.mon.model", "Could not find manufacturer data for ID $manufacturerId - $e", null)
            null
        }
    }

    /**
     * Unlike fetchMaskQuestions, this ignores isLoading and never posts Loading. It only replaces
     * Idle or an earlier result with Success or Error.
     */
    suspend fun queryMaskMetadata() {
        withContext(ioDispatcher) {
            val result = appComponent.appSyncClient().execute<GetMaskFeatureMetadataQuery.Data>(GetMaskFeatureMetadataQuery())
            _maskMetadataStatus.value = result.content?.getFeatureMetadata?.mask?.let { ResourceState.Success(MaskMetadata(it.showMaskMagneticEducationalMaterials)) }
                ?: ResourceState.Error(result.errorMessage)
        }
    }

    /**
     * Calling this can trigger the first file read. It is true only when at least one manufacturer
     * is cached.
     */
    fun hasLoadedMaskData(): Boolean = !getMaskData()?.manufacturers.isNullOrEmpty()

    /**
     * A GET_EQUIPMENT entry must exist in repositoryMap, because casting a missing entry to the
     * non-null type throws.
     */
    fun hasMask(): Boolean {
        val equipmentRepository = repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository
        val masks = equipmentRepository.equipment?.masks
        return !masks.isNullOrEmpty()
    }

    /**
     * Uses the session repository already in repositoryMap, or fetches it from appComponent if
     * there is none.
     */
    suspend fun logout() {
        withContext(ioDispatcher) {
            (repositoryMap.getOrElse(SharedId.LOGGED_OUT) { appComponent.sharedRepository(SharedId.LOGGED_OUT) } as SessionRepository)
                .logout(logEventLabel = AnalyticsEvent.ParamValue.USER_INITIATED)
        }
    }

    /**
     * Lists the models of every family of the manufacturer, in family order.
     */
    fun modelNamesForManufacturer(manufacturerName: String): List<String> {
        return getManufacturerDataByName(manufacturerName)?.maskFamilies
            ?.flatMap { family -> family.models.map { it.modelName } }
            ?: emptyList()
    }

    /**
     * Drops the manufacturer whose ID is the DORVEDOR type value, then sorts the rest. For
     * example, [X, own brand, A] becomes [A, X]. Any other entry with the own brand's name is
     * dropped too, because the filter compares names.
     */
    fun otherManufacturers(): List<String> {
        return getMaskData()?.manufacturers?.let { manufacturers ->
            val ownBrandName = manufacturers.firstOrNull { it.manufacturerId == MaskData.Manufacturer.ManufacturerType.DORVEDOR.value }?.manufacturerName
            manufacturers.filter { it.manufacturerName != ownBrandName }.map { it.manufacturerName }.sorted()
        } ?: emptyList()
    }

    private suspend fun requestAddNewMask(manufacturer: String, maskCode: String) {
        withContext(ioDispatcher) {
            // When called after a removal, requestUpdateMask has already set isLoading back to
            // false, so this guard lets the add go ahead.
            if (isLoading()) return@withContext

            isLoading.value = true
            progressViewState.postValue(Resource(true, null))
            val token = Any()
            requestToken = token

            val response = appComponent.appSyncClient().execute<AddMaskMutation.AddMaskData>(AddMaskMutation(AddMaskInput(manufacturer, maskCode)))
            // Ignore the response of a superseded request
            if (token != requestToken) return@withContext

            // This is cleared only after the token check, so a superseded call leaves the flag to
            // the request that replaced it.
            isLoading.value = false
            if (!response.isSuccessful || response.content == null) {
                appComponent.analyticsReporter.logEvent(AnalyticsEvent.ADD_MASK_FAILED.eventName, null)
                progressViewState.postValue(
                    Resource(
                        false,
                        RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, response.content)
                    )
                )
            } else {
                // On success the equipment is fetched again, and the posted response carries that
                // refreshed equipment, not the mutation result.
                val equipment = (repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).requestEquipment()
                appComponent.analyticsReporter.logEvent(AnalyticsEvent.ADD_MASK_SUCCESSFUL.eventName, null)
                progressViewState.postValue(Resource(false, RMONResponse.successResponse(equipment.content)))
            }
        }
    }

    /**
     * Does not suspend. GetMaskAssetsTask runs on the networkIO executor and calls back when done,
     * with the country taken from the device's default locale.
     */
    fun requestGetMaskAssets(language: String, onSuccess: (() -> Unit)?) {
        if (isLoading()) return

        isLoading.value = true
        progressViewState.postValue(Resource(true, null))
        val token = Any()
        requestToken = token

        val responseCallback = ResponseCallback<MaskDataResponse> { response ->
            // Ignore the response of a superseded request
            if (token != requestToken) return@ResponseCallback
            isLoading.value = false
            // Only a successful response with content can replace the cache.
            if (response.isSuccessful && response.content != null) {
                saveMaskDataFromResponse(response.content)
            }
            progressViewState.postValue(
                if (response.isSuccessful) {
                    // Posts whatever is cached after the save. If the response had no
                    // manufacturers, the earlier catalog is reported as the result.
                    Resource(false, RMONResponse.successResponse(getMaskData()))
                } else {
                    Resource(false, RMONResponse.errorResponse(response.errorCode, response.stringErrorCode, response.errorMessage, response.content))
                }
            )

            if (response.isSuccessful) {
                onSuccess?.invoke()
            }
        }

        appExecutors.networkIO.execute(GetMaskAssetsTask(Locale.getDefault().country, language, responseCallback, ioDispatcher))
    }

    /**
     * Returns false when the response has no availableMasks. It returns true without touching the
     * cache when the manufacturer list is empty. Otherwise it returns the result of the file
     * write.
     */
    private fun saveMaskDataFromResponse(maskDataResponse: MaskDataResponse?): Boolean {
        val responseMaskData = maskDataResponse?.entity?.availableMasks ?: return false
        if (responseMaskData.manufacturers.isNullOrEmpty()) return true

        // The cache reference is replaced by the response object. That object is then written to
        // the file, and the write result is returned.
        maskData = responseMaskData
        return AssetReader.write(RMONApplication.instance.filesDir, responseMaskData, maskAssetsFileName)
    }

    /**
     * Works out which case applies. Choosing the same mask posts the current equipment without a
     * network call. If there is no current mask, only the add runs. If the mask differs, the
     * current one is removed first and then the new one is added.
     */
    suspend fun requestUpdateMask(maskSelectionData: MaskSelectionData) {
        if (isLoading() || !maskSelectionData.isComplete()) return

        // These !! operators assume that a complete selection has both a model and a manufacturer.
        val selectedMaskCode = maskSelectionData.maskModel!!.maskCode
        val selectedManufacturer = maskSelectionData.manufacturer!!.manufacturerName
        val currentMask = (repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).equipment?.lastMask

        // A mask counts as unchanged only when both its code and its manufacturer name match the
        // selection.
        if (currentMask != null && currentMask.code == selectedMaskCode && currentMask.manufacturerName == selectedManufacturer) {
            progressViewState.postValue(Resource(false, RMONResponse.successResponse((repositoryMap[SharedId.GET_EQUIPMENT] as EquipmentRepository).equipment)))
        } else if (currentMask == null) {
            requestAddNewMask(selectedManufacturer, selectedMaskCode)
        } else {
            isLoading.value = true
            progressViewState.postValue(Resource(true, null))
            val token = Any()
            requestToken = token

            // Only the removal runs on the IO dispatcher. The token check and the posts that
            // follow run in the caller's context.
            val response = withContext(ioDispatcher) { appComponent.appSyncClient().execute<RemoveMaskMutation.Data>(RemoveMaskMutation(RemoveMaskInput(currentMask.manufacturerName, currentMask.code))) }
            isLoading.value = false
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
                // No false progress state is posted between the removal and the add, so the UI
                // keeps showing progress across both calls. The add then sets a token of its own.
                requestAddNewMask(selectedManufacturer, selectedMaskCode)
            }
        }
    }

    /**
     * Clears the last posted response so an observer does not handle it again.
     */
    fun updateMaskResponseProcessed() {
        progressViewState.postValue(Resource(false, null))
    }

    /**
     * Resets isLoading, requestToken and maskData, and puts a new progressViewState in place.
     * remoteStatus is reset in a coroutine launched on ioDispatcher, so it may change after
     * reset() returns. maskMetadataStatus keeps its value.
     */
    override fun reset() {
        CoroutineScope(ioDispatcher).launch {
            _remoteStatus.value = ResourceState.Idle
        }
        progressViewState = MutableLiveData(Resource(false, null))
        isLoading.value = false
        // A response still in flight now fails its token check and is ignored.
        requestToken = null
        maskData = null
    }

    /**
     * The outcome goes only to analytics, tagged with maskModel, plus a log warning; nothing is
     * posted to the state holders.
     */
    suspend fun submitMaskAnswers(input: MaskQuestionsInput, maskModel: String) {
        withContext(ioDispatcher) {
            if (isLoading()) return@withContext

            isLoading.value = true
            val result = appComponent.appSyncClient().execute<SubmitMaskAnswersMutation.Data>(SubmitMaskAnswersMutation(input))
            isLoading.value = false
            if (!result.isSuccessful) {
                appComponent.analyticsReporter.logEvent(AnalyticsEvent.MASK_ANSWERS_SUBMIT_FAILED.eventName, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to maskModel))
                Logger.warn("com.dorvedor.mon.net", "Failed to submit mask answers: ${result.errorMessage}")
            } else {
                appComponent.analyticsReporter.logEvent(AnalyticsEvent.MASK_ANSWERS_SUBMIT_SUCCESS.eventName, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to maskModel))
            }
        }
    }

    suspend fun updateLastCoachingSyncTime() = withContext(ioDispatcher) {
        // Returns null when there is no stored user; the time is kept in the preferences, by user.
        val user = userDataSource.fetchUser(false) ?: return@withContext null
        // Stores the time one hour before now, in Instant's ISO-8601 text form, under a key that
        // includes the user's id.
        preferences.putString("com.dorvedor.mon.user.${user.id}.last_coaching_sync", Instant.now().minus(1, ChronoUnit.HOURS).toString())
    }
}
