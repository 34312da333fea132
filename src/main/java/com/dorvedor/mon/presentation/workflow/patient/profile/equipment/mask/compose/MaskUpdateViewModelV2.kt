/*
 * Drives a mask-update wizard: it keeps the patient's current mask choice in one mutable selection
 * and turns each user event into a navigation route plus a refreshed slice of the screen model.
 * The public on* handlers launch coroutines on the injected dispatcher, ask the repository for
 * manufacturers, families and models, rebuild the selection, and then recompute only the affected
 * wizard slice. The start screen comes first, then either the DorveDor family screen or the
 * other-brand screen, then optionally the cushion screen, and finally completion. onStartWorkflow
 * is expected to run first, because it loads the DorveDor manufacturer and requests the mask
 * assets that the later lookups read. Request status travels separately in uiState, and screen
 * changes travel as one-shot events on navigationRoute.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.data.objects.MaskData
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.MaskMetadata
import datasync.DataSyncSharedRepository
import di.AppComponent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mapping.ResourceMapper
import resource.Resource
import selection.Brand
import viewmodel.BaseViewModel

class MaskUpdateViewModelV2(
    appComponent: AppComponent = RMONApplication.appComponent,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MaskUpdateRepositoryV2>(
    repositoryClass = MaskUpdateRepositoryV2::class.java,
    appComponent = appComponent,
    repositoryIds = *arrayOf(SharedId.DATA_SYNC),
) {

    /**
     * Map.getValue throws if the base class has no entry for DATA_SYNC, so this relies on
     * SharedId.DATA_SYNC being passed in repositoryIds above.
     */
    private val dataSyncSharedRepository =
        getRepositoryMap().getValue(SharedId.DATA_SYNC) as DataSyncSharedRepository

    companion object {
        private const val N30I = "N30i"

        /**
         * Builds the ViewModel with its default arguments, so the instance gets the application's
         * component and Dispatchers.Main.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { MaskUpdateViewModelV2() }
        }

        private val DEFAULT_SELECT_MASK_VIDEO =
            "android.resource://${RMONApplication.instance.packageName}/raw/model_number_f20"
        private val DEFAULT_CUSHION_TYPE_COMPARE_VIDEO_URL =
            "android.resource://${RMONApplication.instance.packageName}/raw/cushion_type_compare_f20"
    }

    /**
     * This is the single source for every wizard slice. Handlers mostly replace it with a new
     * instance rather than editing it, and each replacement drops whatever fields the new instance
     * does not copy over.
     */
    private var selectedMask = MaskSelectionData()

    private val _uiState: MutableStateFlow<Resource<Unit>> = MutableStateFlow(Resource.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * At construction selectedMask has no manufacturer, so isInitialLoad is what shows the DorveDor
     * answer with the selector hidden.
     */
    private val _uiModel: MutableStateFlow<MaskWizardUiModel> = MutableStateFlow(
        MaskWizardUiModel(
            maskWizardStartData = getMaskWizardStartData(true)
        )
    )
    val uiModel = _uiModel.asStateFlow()

    /**
     * MutableSharedFlow() has no replay or buffer, so emit suspends until collectors receive the
     * route, and a route emitted while nothing collects is not kept.
     */
    private val _navigationEvent: MutableSharedFlow<NavigationRoute> = MutableSharedFlow()
    val navigationRoute = _navigationEvent.asSharedFlow()

    /**
     * Defaults to a metadata object holding true. getMaskMetaData replaces it only on a successful
     * query, so a failed query leaves the previous value in place.
     */
    private var showMaskMagneticEducationalMaterials: MaskMetadata? = MaskMetadata(true)

    /**
     * Without a manufacturer there is nothing to query, so this returns an empty list; a null
     * repository answer also becomes empty through orEmpty.
     */
    private suspend fun familyNamesForManufacturer(): ImmutableList<String> {
        val manufacturerName = selectedMask.manufacturer?.manufacturerName

        return if(manufacturerName == null) {
            emptyList<String>().toImmutableList()
        } else {
            repository
                .familyNamesForManufacturer(manufacturerName)
                .orEmpty()
                .toImmutableList()
        }
    }

    private suspend fun modelNamesForManufacturer(): ImmutableList<String> {
        val manufacturerName = selectedMask.manufacturer?.manufacturerName

        return if(manufacturerName == null) {
            emptyList<String>().toImmutableList()
        } else {
            repository
                .modelNamesForManufacturer(manufacturerName)
                .orEmpty()
                .toImmutableList()
        }
    }

    /**
     * Positions in this list are the indexes that Brand.Selected.value refers to on the
     * other-brand screen. The handler re-fetches it at selection time, so the list must come back
     * in the same order it had when the options were built.
     */
    private suspend fun otherManufacturers(): ImmutableList<String> {
        return repository.otherManufacturers()
    }

    /**
     * Pairs each label with its position. For example ["A", "B"] becomes [("A", 0), ("B", 1)].
     */
    private fun getListOptions(options: ImmutableList<String>): ImmutableList<Pair<String, Int>> {
        return options
            .mapIndexed { index, option ->
                option to index
            }
            .toImmutableList()
    }

    /**
     * Returns -1 when nothing matches, including when selectedString is null. For example, with
     * [("A", 0), ("B", 1)], "B" gives 1 and null gives -1.
     */
    private fun getSelectedIndex(
        options: ImmutableList<Pair<String, Int>>,
        selectedString: String?,
    ): Int {
        return options.indexOfFirst { it.first == selectedString }
    }

    private fun isDorvedorBrand(): Boolean {
        return selectedMask.manufacturer?.manufacturerType == MaskData.Manufacturer.ManufacturerType.DORVEDOR
    }

    /**
     * This is a substring test on the family name, so any family whose name contains N30i counts.
     * With no family chosen, the == true check yields false.
     */
    private fun hasSelectedN30iMask(): Boolean {
        return selectedMask.maskFamily?.maskFamilyName?.contains(N30I) == true
    }

    private suspend fun getMaskMetaData() {
        val result = repository.queryMaskMetadata()
        // Error case is handled in the ViewModel (show nothing)
        val resourceContainer = ResourceMapper.toResource(result)
        if (resourceContainer is Resource.Success) {
            showMaskMagneticEducationalMaterials = resourceContainer.data
        }
    }

    /**
     * Both selected indexes are -1 until a manufacturer and a model are picked.
     */
    private suspend fun getMaskWizardOtherData(): MaskWizardOtherData {
        val manufacturerLabel = selectedMask.manufacturer?.manufacturerName
        val manufacturerData = otherManufacturers()
        val manufacturerOptions = getListOptions(manufacturerData)
        val maskFamilyLabel = selectedMask.maskModel?.modelName
        val modelData = modelNamesForManufacturer()
        val modelOptions = getListOptions(modelData)
        return MaskWizardOtherData(
            manufacturerLabel = manufacturerLabel,
            manufacturerSelectedId = getSelectedIndex(
                manufacturerOptions,
                manufacturerLabel
            ),
            manufacturerOptions = manufacturerOptions,
            maskModelLabel = maskFamilyLabel,
            maskModelSelectedId = getSelectedIndex(modelOptions, maskFamilyLabel),
            maskModelOptions = modelOptions,
        )
    }

    /**
     * A family video path is resolved through UrlResolver; with no family or no path, the bundled
     * default video URI is used instead.
     */
    private suspend fun getMaskWizardDorvedorData(): MaskWizardDorvedorData {
        val maskDefaultSelected = selectedMask.maskFamily?.localizedMaskFamilyName
        val maskData = familyNamesForManufacturer()
        val maskFamilyOptions = getListOptions(maskData)
        return MaskWizardDorvedorData(
            maskFamilyVideoUrl = (selectedMask.maskFamily?.maskFamilyVideoPath?.let {
                UrlResolver.resolve(
                    it
                )
            }?.toUri()) ?: DEFAULT_SELECT_MASK_VIDEO.toUri(),
            maskDefaultSelected = maskDefaultSelected,
            maskFamilySelectedId = getSelectedIndex(maskFamilyOptions, maskDefaultSelected),
            maskFamilyOptions = maskFamilyOptions,
        )
    }

    /**
     * The arguments are positional: the video, the current cushion type, then two drawables. The
     * N30i check chooses between two image pairs for those drawables.
     */
    private fun getMaskWizardCushionData(): MaskWizardCushionData {
        return MaskWizardCushionData(
            (selectedMask.maskFamily?.cushionTypeVideopath?.let {
                UrlResolver.resolve(
                    it
                )
            } ?: DEFAULT_CUSHION_TYPE_COMPARE_VIDEO_URL).toUri(),
            selectedMask.cushionType,
            if (hasSelectedN30iMask()) {
                R.drawable.ic_mask_quattro_air
            } else {
                R.drawable.ic_mask_swift
            },
            if (hasSelectedN30iMask()) {
                R.drawable.ic_mask_ultra_mirage
            } else {
                R.drawable.ic_mask_mirage
            }
        )
    }

    private fun getMaskWizardStartData(isInitialLoad: Boolean = false): MaskWizardStartData {
        // The brand selector is shown only after the initial load and only when the selection is
        // not DorveDor.
        val mask = if (isDorvedorBrand() || isInitialLoad) {
            R.string.mask_update_wizard_f20_answer
        } else {
            R.string.mask_update_wizard_other_answer
        }
        return MaskWizardStartData(
            question = mask,
            showSelector = !(isDorvedorBrand() || isInitialLoad),
            selectionItems = listOf(
                R.string.mask_update_wizard_f20_answer to 0,
                R.string.mask_update_wizard_other_answer to 1,
            ).toImmutableList(),
        )
    }

    /**
     * uiState goes to Loading at once and later holds the request result. Only on success is data
     * sync marked, the completed route emitted and the completion slice built.
     */
    fun onMaskUpdateCompleted(languageCode: String) {
        _uiState.update { Resource.Loading }
        viewModelScope.launch(mainDispatcher) {
            val resource = ResourceMapper.toMappedResource(
                repository.requestUpdateMask(selectedMask)
            ) { }
            _uiState.update { resource }

            if (resource is Resource.Success) {
                dataSyncSharedRepository.markSynced()
                // The route is emitted before the completion slice exists, and the slice is added
                // to uiModel only after the emit returns.
                _navigationEvent.emit(NavigationRoute.MASK_WIZARD_COMPLETED)
                val maskWizardCompletedData = getMaskWizardCompletedData()

                _uiModel.update { currentState: MaskWizardUiModel ->
                    currentState.copy(
                        maskWizardCompletedData = maskWizardCompletedData
                    )
                }
            }
        }
    }

    fun onOtherManufacturerSelected(result: Brand) {
        if (result !is Brand.Selected) return

        viewModelScope.launch(mainDispatcher) {
            val manufacturerNames = otherManufacturers()
            // An index outside the current list ends the coroutine without changing anything.
            val manufacturerName = manufacturerNames.getOrNull(result.value) ?: return@launch
            val manufacturerData = repository.getManufacturerDataByName(manufacturerName)

            // Picking the same manufacturer again keeps its family and model. Picking a different
            // one starts a fresh selection with only the manufacturer set.
            if (selectedMask.manufacturer != manufacturerData) {
                selectedMask = MaskSelectionData().apply {
                    manufacturer = manufacturerData
                }
            }

            val maskWizardOtherData = getMaskWizardOtherData()

            _uiModel.update { currentState: MaskWizardUiModel ->
                currentState.copy(
                    maskWizardOtherData = maskWizardOtherData
                )
            }
        }
    }

    fun onFamilySelected(result: Brand) {
        if (result !is Brand.Selected) return

        viewModelScope.launch(mainDispatcher) {
            val familyNames = familyNamesForManufacturer()
            val familyModelName = familyNames.getOrNull(result.value) ?: return@launch
            // Builds a new selection holding the current manufacturer and the chosen family. Model
            // and cushion from the old selection are not copied over.
            val data = MaskSelectionData().apply {
                manufacturer = selectedMask.manufacturer
                selectFamilyFromManufacturer(
                    familyModelName,
                )
            }
            selectedMask = data
            val maskWizardDorvedorData = getMaskWizardDorvedorData()

            _uiModel.update { currentState: MaskWizardUiModel ->
                currentState.copy(
                    maskWizardDorvedorData = maskWizardDorvedorData
                )
            }
        }
    }

    fun onCushionSelected(newCushionType: MaskData.Manufacturer.Family.Model.CushionType) {
        // The model is chosen on the current instance before copying, so the copy below picks up
        // that model. Inside apply, selectedMask still refers to the old selection until the
        // assignment finishes.
        selectedMask.selectMaskModelByCushionType(newCushionType)
        selectedMask = MaskSelectionData().apply {
            manufacturer = selectedMask.manufacturer
            maskFamily = selectedMask.maskFamily
            maskModel = selectedMask.maskModel
            cushionType = newCushionType
        }

        val maskWizardCushionData = getMaskWizardCushionData()

        _uiModel.update { currentState: MaskWizardUiModel ->
            currentState.copy(
                maskWizardCushionData = maskWizardCushionData
            )
        }
    }

    /**
     * The image URL is the resolver's base URL followed directly by the mask's image path, with no
     * separator added.
     */
    private fun getMaskWizardCompletedData(): MaskWizardCompletedData {
        val maskImageUrl = StringBuffer(UrlResolver.getBaseUrl())
            .append(selectedMask.maskImageUrl)
            .toString()
        val maskPlaceholderImageId = selectedMask.getPlaceholderMaskImageId()
        val maskBrandLabel = selectedMask.manufacturer?.manufacturerName
        val maskModelLabel = selectedMask.maskModel?.modelName

        // If the flag doesn't exist it defaults to true so the warning is shown,
        // and the message is only shown if the mask contains a magnet
        val showMagneticMaterialMessage = showMaskMagneticEducationalMaterials?.showMaskMagneticEducationalMaterials ?: true &&
            selectedMask.containsMagnets

        return MaskWizardCompletedData(
            maskImageUrl = maskImageUrl,
            maskPlaceholderImageId = maskPlaceholderImageId,
            maskBrandLabel = maskBrandLabel,
            maskModelLabel = maskModelLabel,
            showMagneticMaterialMessage = showMagneticMaterialMessage,
        )
    }

    /**
     * Resets the selection to the DorveDor manufacturer and shows the start screen before the asset
     * request finishes. uiState leaves Loading only after both assets and metadata have been
     * requested.
     */
    fun onStartWorkflow(languageCode: String) {
        _uiState.update { Resource.Loading }
        viewModelScope.launch(mainDispatcher) {
            // Each run starts from a fresh selection, which discards any earlier family, model or
            // cushion.
            selectedMask = MaskSelectionData().apply {
                manufacturer = repository.getManufacturerDataById(
                    MaskData.Manufacturer.ManufacturerType.DORVEDOR.value
                )
            }
            _navigationEvent.emit(NavigationRoute.MASK_WIZARD_START)

            // Fetch in background, doesn't block the UI from showing
            val responseContainer = ResourceMapper.toMappedResource(
                repository.requestGetMaskAssets(
                    languageCode
                )
            ) { }

            // Runs only after the asset request returns. Its own failure does not reach uiState,
            // which takes the asset result on the next line.
            getMaskMetaData()
            _uiState.update { responseContainer }
            // The whole model is replaced, so any slices from an earlier run of the wizard are
            // cleared and only the start data remains.
            _uiModel.update { currentState: MaskWizardUiModel ->
                MaskWizardUiModel(
                    maskWizardStartData = getMaskWizardStartData(),
                )
            }
        }
    }

    fun onStartScreenContinueClicked(languageCode: String) {
        viewModelScope.launch(mainDispatcher) {
            // When the assets are already loaded, this navigates at once without touching uiState.
            // Otherwise it shows Loading, requests the assets and moves on only if the request
            // succeeds; on failure uiState keeps the error and the screen does not change.
            val hasLoadedMaskData = repository.hasLoadedMaskData()
            if (!hasLoadedMaskData) {
                _uiState.update { Resource.Loading }
                viewModelScope.launch(mainDispatcher) {
                    val responseContainer = ResourceMapper.toMappedResource(
                        repository.requestGetMaskAssets(languageCode)
                    ) { }
                    _uiState.update { responseContainer }
                    if (responseContainer is Resource.Success) {
                        navigateToSecondScreen()
                    }
                }
            } else {
                navigateToSecondScreen()
            }
        }
    }

    /**
     * Exactly one second-screen slice is kept: the other one is set to null, so the UI model never
     * holds both the DorveDor and the other-brand data.
     */
    internal suspend fun navigateToSecondScreen() {
        if (isDorvedorBrand().not()) {
            _navigationEvent.emit(NavigationRoute.MASK_WIZARD_OTHER)
            val maskWizardOtherData = getMaskWizardOtherData()

            _uiModel.update { currentState: MaskWizardUiModel ->
                currentState.copy(
                    maskWizardDorvedorData = null,
                    maskWizardOtherData = maskWizardOtherData
                )
            }
        } else {
            _navigationEvent.emit(NavigationRoute.MASK_WIZARD_DORVEDOR)

            val maskWizardDorvedorData = getMaskWizardDorvedorData()

            _uiModel.update { currentState: MaskWizardUiModel ->
                currentState.copy(
                    maskWizardDorvedorData = maskWizardDorvedorData,
                    maskWizardOtherData = null
                )
            }
        }
    }

    /**
     * Keeps the DorveDor manufacturer, freshly loaded, or clears it. Either way family, model and
     * cushion are dropped.
     */
    internal suspend fun updateManufacturer() {
        selectedMask = MaskSelectionData().apply {
            // isDorvedorBrand reads the property, which still holds the old selection at this
            // point, so the check is made against the previous manufacturer.
            manufacturer = if (isDorvedorBrand()) {
                repository.getManufacturerDataById(MaskData.Manufacturer.ManufacturerType.DORVEDOR.value)
            } else {
                null
            }
        }
    }

    fun onBrandSelected(result: Brand) {
        if (result !is Brand.Selected) return
        viewModelScope.launch(mainDispatcher) {
            selectedMask = MaskSelectionData().apply {
                // Position 0 is the first entry of selectionItems, the DorveDor answer. Any other
                // position leaves the manufacturer null until one is chosen on the other-brand
                // screen.
                manufacturer = if (result.value == 0) {
                    // DORVEDOR (currently hardcoded manner)
                    repository.getManufacturerDataById(MaskData.Manufacturer.ManufacturerType.DORVEDOR.value)
                } else {
                    null
                }
            }
            // The whole model is rebuilt, which drops any second-screen, cushion or completion
            // slice built for the previous brand.
            _uiModel.update { currentState: MaskWizardUiModel ->
                MaskWizardUiModel(
                    maskWizardStartData = getMaskWizardStartData(),
                )
            }
        }
    }

    fun onOtherMaskModelSelected(result: Brand) {
        if (result !is Brand.Selected) return

        viewModelScope.launch(mainDispatcher) {
            val models = modelNamesForManufacturer()
            val modelName = models.getOrNull(result.value) ?: return@launch
            // Search every family of the manufacturer for the model with the selected name;
            // the current family and model are kept if none matches
            var family = selectedMask.maskFamily
            var model = selectedMask.maskModel

            // Example: if families F1 and F2 both contain a model with the selected name, the loop
            // runs to the end, so F2 and its model are what get kept.
            selectedMask.manufacturer?.maskFamilies?.forEach { maskFamily ->
                maskFamily.models.forEach { maskModel ->
                    if (maskModel.modelName == modelName) {
                        family = maskFamily
                        model = maskModel
                    }
                }
            }

            // The cushion type is not copied, so a new model choice starts with no cushion.
            selectedMask = MaskSelectionData().apply {
                manufacturer = selectedMask.manufacturer
                maskFamily = family
                maskModel = model
            }

            val maskWizardOtherData = getMaskWizardOtherData()

            _uiModel.update { currentState: MaskWizardUiModel ->
                currentState.copy(
                    maskWizardOtherData = maskWizardOtherData
                )
            }
        }
    }

    fun onCompletedMaskOptimization() {
        viewModelScope.launch(mainDispatcher) {
            repository.updateLastCoachingSyncTime()
        }
    }

    fun onDorvedorContinueButtonClicked(languageCode: String) {
        // A selection with cushion types goes through the cushion screen first. Otherwise the
        // update is submitted straight away, which sets uiState and navigates only on success.
        if (selectedMask.hasCushionTypes()) {
            viewModelScope.launch(mainDispatcher) {
                _navigationEvent.emit(NavigationRoute.MASK_WIZARD_SELECT_CUSHION)

                val maskWizardCushionData = getMaskWizardCushionData()

                _uiModel.update { currentState: MaskWizardUiModel ->
                    currentState.copy(
                        maskWizardCushionData = maskWizardCushionData
                    )
                }
            }
        } else {
            onMaskUpdateCompleted(languageCode)
        }
    }


    /**
     * Returns the launched Job, so callers can wait for the repository logout to finish.
     */
    fun logout() = viewModelScope.launch(mainDispatcher) {
        repository.logout()
    }

    /**
     * The repository is reset after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        repository.reset()
    }

    fun hasMask() = repository.hasMask()

    /**
     * Each slice feeds one wizard screen and is null until that screen's data has been built.
     * Handlers replace single slices with copy, and the start and brand handlers rebuild the whole
     * model.
     */
    data class MaskWizardUiModel(
        val maskWizardStartData: MaskWizardStartData? = null,
        val maskWizardDorvedorData: MaskWizardDorvedorData? = null,
        val maskWizardOtherData: MaskWizardOtherData? = null,
        val maskWizardCushionData: MaskWizardCushionData? = null,
        val maskWizardCompletedData: MaskWizardCompletedData? = null,
    )
}
