/*
 * Holds the state of the patient's about-me profile screen: one UI model with the editable data,
 * edit mode, required-field validity and height and weight inputs, and a separate status flow for
 * load and save requests. A collector started in init turns the repository's remote status into a
 * UiState, and on each success it leaves edit mode and rebuilds the data and measurement inputs
 * from the result. Loading and saving publish Loading first and then launch a repository query or
 * mutation on the main dispatcher, so their results arrive only through that collector. Validation
 * writes the edited model back with per-field errors applied to the inputs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.common.measurements.MeasurementSystemUtils
import com.dorvedor.mon.common.measurements.MeasurementSystemUtilsImpl
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.height.HeightValidationResult
import com.dorvedor.mon.common.measurements.height.HeightValidator
import com.dorvedor.mon.common.measurements.height.applyHeightValidation
import com.dorvedor.mon.common.measurements.height.validateHeight
import com.dorvedor.mon.common.measurements.weight.WeightInput
import com.dorvedor.mon.common.measurements.weight.WeightValidationResult
import com.dorvedor.mon.common.measurements.weight.WeightValidator
import com.dorvedor.mon.common.measurements.weight.applyWeightValidation
import com.dorvedor.mon.common.measurements.weight.validateWeight
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.data.repository.base.CachePolicy
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.utils.VariantsSupport
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.presentation.UiState
import com.dorvedor.presentation.toUiState
import com.dorvedor.remote.RemoteStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * Every constructor parameter has a default, which the companion Factory relies on when it builds
 * the view model with no arguments.
 */
class AboutMeViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    measurementSystemUtils: MeasurementSystemUtils = MeasurementSystemUtilsImpl,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<AboutMeRepository>(
    AboutMeRepository::class.java,
    appComponent,
    *defaultSharedIds(),
) {

    /**
     * The screen starts with empty data, outside edit mode, with required fields counted as valid
     * and measurement inputs created from null values.
     */
    private val _aboutMeDataUiState = MutableStateFlow(
        AboutMeDataUiModel(
            AboutMeData.empty(),
            isInEditMode = false,
            isRequiredFieldsValid = true,
            heightInput = measurementSystemUtils.createHeightInput(null),
            weightInput = measurementSystemUtils.createWeightInput(null),
        ),
    )
    val aboutMeDataUiState: StateFlow<AboutMeDataUiModel> = _aboutMeDataUiState.asStateFlow()

    /**
     * Tracks only the latest load or save request, separately from the UI model, and stays Idle
     * until the first status arrives.
     */
    private val _responseAboutMeState =
        MutableStateFlow<UiState<AboutMeData>>(UiState.Idle)

    val responseAboutMeState: StateFlow<UiState<AboutMeData>> =
        _responseAboutMeState.asStateFlow()

    private val event: MutableLiveData<SharedViewModel.Event> = MutableLiveData()

    init {
        viewModelScope.launch(mainDispatcher) {
            // Keep the UI model in sync with the repository's remote status
            repository.remoteStatus.collect { status ->
                val uiState = status.toUiState()
                // Only a success changes the UI model; loading and error statuses are just
                // forwarded at the end of the collector.
                if (uiState is UiState.Success) {
                    _aboutMeDataUiState.update {
                        it.copy(
                            isInEditMode = false,
                        )
                    }
                    // The success data may be null, in which case the model falls back to
                    // AboutMeData.empty() and inputs built from null height and weight.
                    val aboutMeData = (uiState as UiState.Success<AboutMeData?>).data
                    _aboutMeDataUiState.update {
                        it.copy(
                            aboutMeData = aboutMeData?.copy() ?: AboutMeData.empty(),
                            heightInput = measurementSystemUtils.createHeightInput(aboutMeData?.height),
                            weightInput = measurementSystemUtils.createWeightInput(aboutMeData?.weight),
                        )
                    }
                }
                // Each status is forwarded after the UI model has been updated, so an observer
                // reacting to Success already finds the refreshed data.
                _responseAboutMeState.update { uiState }
            }
        }
    }

    fun getAgeLimit(): Int? = repository.ageLimit

    /**
     * Loading is published even on the early return: when the repository is already loading, its
     * pending status still reaches the collector, so no second query is started.
     */
    fun loadProfileInformation(fetchPolicy: CachePolicy) {
        _responseAboutMeState.update { UiState.Loading }
        if (repository.remoteStatus.value == RemoteStatus.Loading) {
            return
        }
        viewModelScope.launch(mainDispatcher) {
            repository.queryAboutMe(fetchPolicy)
        }
    }

    /**
     * Equal data compared with the last successful response only leaves edit mode without a
     * request; if the last response is not a Success, the mutation always goes ahead.
     */
    fun updateAboutMeData(newAboutMeData: AboutMeData) {
        (_responseAboutMeState.value as? UiState.Success)?.let { state ->
            if (state.data == newAboutMeData) {
                // No updates in the profile data
                _aboutMeDataUiState.update {
                    it.copy(isInEditMode = false)
                }
                return
            }
        }

        // The saved result is not handled here; it comes back as a repository status through the
        // init collector, which also ends edit mode on success.
        _responseAboutMeState.update { UiState.Loading }

        viewModelScope.launch(mainDispatcher) {
            repository.mutateAboutMe(newAboutMeData)
        }
    }

    fun setInEditMode(value: Boolean) {
        _aboutMeDataUiState.update { it.copy(isInEditMode = value) }
    }

    fun getEvent(): MutableLiveData<SharedViewModel.Event> {
        return event
    }

    fun onEvent(event: SharedViewModel.Event) {
        this.event.value = event
    }

    /**
     * The repository is reset before the base class runs its own cleanup.
     */
    override fun onCleared() {
        repository.reset()
        super.onCleared()
    }

    /**
     * The furigana field shows only when the feature is enabled and the user is editing or already
     * has a furigana given name; a null name counts as absent.
     */
    val isFuriganaEnabled: Boolean
        get() {
            if (VariantsSupport.isEnabled(VariantsSupport.Feature.FURIGANA)) {
                return aboutMeDataUiState.value.isInEditMode ||
                    aboutMeDataUiState.value.aboutMeData.furiganaGivenName?.isNotEmpty() ?: false
            } else {
                return false
            }
        }

    fun showChangeEmail(): Boolean? = repository.allowChangeEmail

    val isHeightAndWeightSupported: Boolean
        get() = repository.isPreTherapyUser

    /**
     * True once the current data no longer equals a fresh AboutMeData.empty(), for example after a
     * successful load that returned non-null data.
     */
    fun isAboutMeDataAvailable(): Boolean {
        return _aboutMeDataUiState.value.aboutMeData != AboutMeData.empty()
    }

    /**
     * Example: first name "Ann" and last name "  " give lastNameValid false, so
     * isRequiredFieldsValid is false even when both measurements pass. The passed data replaces
     * the stored data, while edit mode is kept from the current state.
     */
    fun validateRequiredFields(uiModel: AboutMeDataUiModel) {
        val firstNameValid = uiModel.aboutMeData.firstName.isNotBlank()
        val lastNameValid = uiModel.aboutMeData.lastName.isNotBlank()
        val weightError = validateWeightInput(uiModel.weightInput)
        val heightError = validateHeightInput(uiModel.heightInput)
        val isRequiredFieldsValid = firstNameValid && lastNameValid && weightError.isValid && heightError.areAllInputsValid

        _aboutMeDataUiState.update {
            it.copy(
                aboutMeData = uiModel.aboutMeData,
                isRequiredFieldsValid = isRequiredFieldsValid,
                heightInput = applyHeightValidation(uiModel.heightInput, heightError),
                weightInput = applyWeightValidation(uiModel.weightInput, weightError),
            )
        }
    }

    /**
     * Users without height and weight support always get a valid weight with no error, so weight
     * never blocks the required-field check.
     */
    private fun validateWeightInput(weightInput: WeightInput): WeightValidationResult {
        return if (isHeightAndWeightSupported) {
            validateWeight(weightInput)
        } else {
            WeightValidationResult(WeightValidator.WeightError.NONE, true)
        }
    }

    /**
     * Likewise, unsupported users get all three height error slots set to NONE and the height
     * counted as valid.
     */
    private fun validateHeightInput(heightInput: HeightInput): HeightValidationResult {
        return if (isHeightAndWeightSupported) {
            validateHeight(heightInput)
        } else {
            val none = HeightValidator.HeightError.NONE
            HeightValidationResult(none, none, none, true)
        }
    }

    /**
     * Changing the time zone keeps the other fields and switches into edit mode so the change can
     * be saved.
     */
    fun updateTimeZone(newTimeZone: TimeZone) {
        _aboutMeDataUiState.update {
            it.copy(
                aboutMeData = it.aboutMeData.copy(timeZone = newTimeZone),
                isInEditMode = true,
            )
        }
    }

    /**
     * Snapshot the screen renders; every change goes through copy inside update on
     * _aboutMeDataUiState.
     */
    data class AboutMeDataUiModel(
        val aboutMeData: AboutMeData,
        val isInEditMode: Boolean,
        val isRequiredFieldsValid: Boolean,
        val heightInput: HeightInput,
        val weightInput: WeightInput,
    )

    companion object {
        /**
         * Builds the view model with all default dependencies, including the application's
         * AppComponent.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { AboutMeViewModel() }
        }
    }
}
