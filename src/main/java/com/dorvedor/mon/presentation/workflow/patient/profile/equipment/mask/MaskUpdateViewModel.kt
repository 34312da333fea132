/*
 * Drives a step-by-step mask selection wizard: the user picks a manufacturer, then a family or
 * model, a cushion type, a cushion size and a frame size, and the result goes to the repository;
 * optional mask questions are then fetched and answered, and the flow ends at confirmation, done
 * or mask optimization. The current step lives in `screen`, and `requestUpdateMask` asks the
 * `Screen` enum for the step that follows, based on the shared `selectedMask`. `init` mirrors the
 * repository's flows into LiveData and a StateFlow. While answering questions,
 * `updateMaskQuestionsResponse` must run before `onNextMaskQuestion`, because the latter resets
 * the answer index and, on the last question, submits the collected answers.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask

import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import resource.Resource
import com.dorvedor.mon.presentation.ui.livedata.NonNullMutableLiveData
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.MaskSelectionData
import com.dorvedor.mon.data.objects.MaskData
import com.dorvedor.mon.data.objects.MaskQuestionsData
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.MaskMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.dorvedor.appsync.schema.type.MaskQuestionInput as MaskQuestionResponse
import com.dorvedor.appsync.schema.type.MaskQuestionsInput

/**
 * Every coroutine this class launches runs on `mainDispatcher`. The default arguments let the
 * companion factory build it with no parameters.
 */
class MaskUpdateViewModel(
  appComponent: AppComponent = RMONApplication.appComponent(),
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<MaskUpdateRepository>(MaskUpdateRepository::class.java, appComponent) {
  /**
   * Holds the current wizard step. When no screen is passed in, `requestUpdateMask` starts from
   * this step's last value.
   */
  val screen = SingleLiveEvent<Screen>()
  /**
   * The on...Selected handlers change this `MaskSelectionData` in place and then assign it back to
   * itself, so that observers are notified.
   */
  val selectedMask = NonNullMutableLiveData(MaskSelectionData())
  /**
   * Questions for the chosen model. Changing the family, model or cushion clears them, and whether
   * this list is empty decides if `onCompleted` goes to `MASK_QUESTIONS`.
   */
  val maskQuestions: MutableList<MaskQuestionsData.MaskQuestion> = mutableListOf()
  /**
   * Gets one entry each time `updateMaskQuestionsResponse` runs, and `submitMaskAnswers` sends
   * them all in a single input.
   */
  val submitMaskQuestionsResponse = mutableListOf<MaskQuestionResponse>()
  private val _maskQuestionIndex = NonNullMutableLiveData(0)
  val maskQuestionIndex: LiveData<Int> = _maskQuestionIndex

  private val _responseMaskQuestionsLiveData: NonNullMutableLiveData<Resource<MaskQuestionsData>> =
    NonNullMutableLiveData(Resource.Idle)
  val responseMaskQuestionsLiveData: LiveData<Resource<MaskQuestionsData>>
    get() = _responseMaskQuestionsLiveData

  /**
   * -1 means no answer has been picked yet. `updateMaskQuestionsResponse` uses this value as an
   * index into the answers, so it must first be set through `updateAnswerIndex`.
   */
  private val _selectedAnswerIndex = NonNullMutableLiveData(-1)
  val selectedAnswerIndex: LiveData<Int> = _selectedAnswerIndex

  /**
   * Starts as `MaskMetadata(true)` and changes only when a metadata query succeeds. Loading and
   * error states keep the previous value.
   */
  private val _showMaskMagneticEducationalMaterials = MutableStateFlow(MaskMetadata(true))
  val showMaskMagneticEducationalMaterials = _showMaskMagneticEducationalMaterials.asStateFlow()

  init {
    // mirror the repository's remote status into the mask questions state
    viewModelScope.launch(mainDispatcher) {
      repository.remoteStatus.collect { state ->
        _responseMaskQuestionsLiveData.value = state
      }
    }
    // the mask metadata the repository queries decides whether the magnet warning shows
    viewModelScope.launch(mainDispatcher) {
      repository.maskMetadataStatus.collect { state ->
        if (state is Resource.Success) _showMaskMagneticEducationalMaterials.value = state.data
      }
    }
  }

  private fun clearMaskQuestions() {
    maskQuestions.clear()
    _maskQuestionIndex.value = 0
    submitMaskQuestionsResponse.clear()
  }

  /**
   * Loading is posted even when a request is already running, so the UI still shows progress, but
   * no second fetch is launched. A selection with no mask code sends an empty string.
   */
  private fun fetchMaskQuestions(languageCode: String) {
    _responseMaskQuestionsLiveData.value = Resource.Loading
    if (repository.isLoading()) return

    viewModelScope.launch(mainDispatcher) {
      repository.fetchMaskQuestions(
        maskCode = selectedMask.value.maskModel?.maskCode ?: "", locale = languageCode,
      )
    }
  }

  fun familyNamesForManufacturer(manufacturer: String): List<String> {
    return repository.familyNamesForManufacturer(manufacturer)
  }

  fun hasLoadedMaskData(): Boolean {
    return repository.hasLoadedMaskData()
  }

  fun hasMask(): Boolean {
    return repository.hasMask()
  }

  /**
   * Matches on the family name as a substring. A missing family gives false.
   */
  fun hasSelectedN30iMask(): Boolean {
    return selectedMask.value.maskFamily?.maskFamilyName?.contains("N30i") == true
  }

  /**
   * Unlike the null-safe check in `requestUpdateMask`, this uses `!!`, so it expects
   * `progressViewState` to already hold a value.
   */
  val isLoading
    get() = repository.progressViewState.value!!.isLoading

  /** Logs a step of the wizard by its fragment's name. */
  fun logScreenName(fragment: Fragment, screenNames: Map<String, ScreenNameRegistry.ScreenName>) =
    logScreenName(fragment::class.java.simpleName, screenNames)

  fun logMaskSetupHelp() {
    logEvent(AnalyticsEvent.MASK_SETUP_HELP)
  }

  fun logout() = viewModelScope.launch(mainDispatcher) {
    repository.logout()
  }

  fun modelNamesForManufacturer(manufacturer: String): List<String> {
    return repository.modelNamesForManufacturer(manufacturer)
  }

  /**
   * Choosing Dorvedor looks up that manufacturer by its type value. Any other brand sets the
   * manufacturer to null, which `BRAND_SELECTION` maps to `OTHER_SELECT_MODEL`.
   */
  fun onBrandSelected(isDorvedor: Boolean) {
    val data = selectedMask.value

    data.manufacturer = when {
      isDorvedor -> repository.getManufacturerDataById(MaskData.Manufacturer.ManufacturerType.DORVEDOR.value)
      else -> null
    }
  }

  /**
   * Clears the selection and the repository state once this ViewModel is no longer in use.
   */
  override fun onCleared() {
    super.onCleared()
    selectedMask.value = MaskSelectionData()
    repository.reset()
  }

  fun onCompleted() {
    if (shouldNavigateToMaskQuestions()) {
      screen.postValue(Screen.MASK_QUESTIONS)
    } else {
      screen.postValue(Screen.DONE)
    }
  }

  /**
   * The sync-time update is launched without being awaited, so navigation below goes ahead
   * straight away.
   */
  fun onCompletedMaskOptimization() {
    viewModelScope.launch(mainDispatcher) {
      repository.updateLastCoachingSyncTime()
    }
    if (shouldNavigateToMaskOptimization()) {
      screen.postValue(Screen.MASK_OPTIMIZATION)
    } else {
      onCompleted()
    }
  }

  /**
   * If the mask assets are not loaded yet, brand selection and navigation wait for the reload's
   * success callback, so the manufacturer lookup runs against loaded data.
   */
  fun onContinueClicked(isDorveDorBrand: Boolean, languageCode: String) {

    if (hasLoadedMaskData()) { // check if data has already been fetched.
      onBrandSelected(isDorveDorBrand)
      requestUpdateMask(Screen.BRAND_SELECTION)
    } else {
      reloadAssets(languageCode) {
        onBrandSelected(isDorveDorBrand)
        requestUpdateMask(Screen.BRAND_SELECTION)
      }
    }
  }

  /**
   * The model that matches the cushion type is chosen before the type is stored, and any earlier
   * answers are dropped.
   */
  fun onCushionSelected(cushionType: MaskData.Manufacturer.Family.Model.CushionType) {
    clearMaskQuestions()
    val data = selectedMask.value
    data.selectMaskModelByCushionType(cushionType)
    data.cushionType = cushionType
    selectedMask.value = data
  }

  fun onCushionSizeSelected(cushionSize: MaskData.Manufacturer.Family.Model.CushionSize) {
    val data = selectedMask.value
    data.cushionSize = cushionSize
    selectedMask.value = data
  }

  fun onFamilySelected(selectedFamilyName: String) {
    clearMaskQuestions()
    val data = selectedMask.value
    data.selectFamilyFromManufacturer(selectedFamilyName)
    selectedMask.value = data
  }

  fun onFetchQuestionsCompleted(success: Boolean) {
    val mask = selectedMask.value.maskModel?.maskCode ?: ""
    if (success) {
      logEvent(AnalyticsEvent.MASK_QUESTIONS_FETCH_SUCCESS, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to mask))
    } else {
      logEvent(AnalyticsEvent.MASK_QUESTIONS_FETCH_FAILED, mapOf(AnalyticsEvent.Param.MASK_MODEL.paramName to mask))
    }
    onShowConfirmation()
  }

  fun onFrameSizeSelected(selectedFrameSize: String) {
    val data = selectedMask.value
    data.frameSize = selectedFrameSize
    selectedMask.value = data
  }

  /**
   * Searches every family of the chosen manufacturer. If several models share the name, the last
   * match wins; with no match, the previous family and model stay as they were.
   */
  fun onModelSelected(selectedModelName: String) {
    clearMaskQuestions()
    val data = selectedMask.value
    data.manufacturer?.maskFamilies?.forEach { family ->
      family.models.forEach { model ->
        if (model.modelName == selectedModelName) {
          data.maskFamily = family
          data.maskModel = model
        }
      }
    }
    selectedMask.value = data
  }

  /**
   * With 3 questions, indices 0 and 1 advance and clear the picked answer, and at index 2 the
   * answers are submitted. With no questions, 0 < -1 is false, so the answers are submitted at
   * once.
   */
  fun onNextMaskQuestion() {
    if (_maskQuestionIndex.value < maskQuestions.size - 1) {
      _maskQuestionIndex.value = _maskQuestionIndex.value + 1
      _selectedAnswerIndex.value = -1
    } else {
      submitMaskAnswers()
    }
  }

  /**
   * The selection is reassigned only when the manufacturer actually changes, so picking the same
   * brand again notifies no observers.
   */
  fun onOtherBrandSelected(name: String) {
    val data = selectedMask.value
    val manufacturer = repository.getManufacturerDataByName(name)
    if (data.manufacturer != manufacturer) {
      data.manufacturer = manufacturer
      selectedMask.value = data
    }
  }

  fun onProcessedUpdateResponse(languageCode: String) {
    // The mask response is marked processed before the next step,
    // whether that is questions or confirmation.
    repository.updateMaskResponseProcessed()
    // `hasQuestions` on the selection decides this branch, while `onCompleted` looks at the
    // fetched list instead.
    if(selectedMask.value.hasQuestions) {
      fetchMaskQuestions(languageCode)
    } else {
      screen.postValue(Screen.CONFIRMATION)
    }

  }

  fun onShowConfirmation() {
    screen.postValue(Screen.CONFIRMATION)
  }

  /**
   * Resets the selection, then requests the assets and then the metadata, in that order, inside
   * one coroutine.
   */
  fun onStartWorkflow(language: String) {
    viewModelScope.launch(mainDispatcher) {
      selectedMask.value = MaskSelectionData()
      repository.requestGetMaskAssets(language, null)
      repository.queryMaskMetadata()
    }
  }

  fun otherManufacturers(): List<String> {
    return repository.otherManufacturers()
  }

  fun reloadAssets(language: String, onSuccess: () -> Unit) {
    viewModelScope.launch(mainDispatcher) {
      repository.requestGetMaskAssets(language, onSuccess)
    }
  }

  /**
   * Example: from `BRAND_SELECTION`, with Dorvedor chosen and no model yet, the next step is
   * `DORVEDOR_SELECT_MODEL`, which is simply shown. When the next step is `CONFIRMATION`, the
   * selection is sent to the repository and the screen is left unchanged. A null next step changes
   * nothing.
   */
  fun requestUpdateMask(currentScreen: Screen? = null) {
    if (progressViewState.value?.isLoading == true) return // if data is being sent, return

    val screenValue = currentScreen ?: screen.value
    val nextScreenValue = screenValue?.getNextScreen(selectedMask.value)

    if (nextScreenValue == Screen.CONFIRMATION) {
      viewModelScope.launch(mainDispatcher) {
        repository.requestUpdateMask(selectedMask.value)
      }
    } else if (nextScreenValue != null) {
      screen.value = nextScreenValue
    }
  }

  /**
   * This is the same extras check that `DONE` uses to pick its next screen.
   */
  fun shouldNavigateToMaskOptimization(): Boolean {
    val setupExtra = selectedMask.value.maskModel?.maskSetupExtras
    return setupExtra?.contains("pillowConfigOptimization") == true
  }

  fun shouldNavigateToMaskQuestions(): Boolean {
    return maskQuestions.isNotEmpty()
  }

  fun startOver() {
    screen.postValue(Screen.BRAND_SELECTION)
    selectedMask.value = MaskSelectionData()
  }

  fun submitMaskAnswers() {
    // The input is built before the busy check. If the repository is busy, the method returns
    // without submitting and without moving to `DONE`. Otherwise `DONE` is posted without waiting
    // for the submission to finish.
    val input = MaskQuestionsInput(selectedMask.value.maskModel?.maskCode ?: "", submitMaskQuestionsResponse.toList())

    if(repository.isLoading()) return

    viewModelScope.launch(mainDispatcher) {
      repository.submitMaskAnswers(input, maskModel = selectedMask.value.maskModel?.modelName ?: "")
    }
    screen.postValue(Screen.DONE)
  }

  fun updateAnswerIndex(answerIndex: Int) {
    _selectedAnswerIndex.value = answerIndex
  }

  fun updateMaskQuestionsResponse() {
    // Reads the current question and the picked answer. An index of -1, or one past the end, makes
    // the list access throw.
    val question = maskQuestions[_maskQuestionIndex.value]
    submitMaskQuestionsResponse.add(
      MaskQuestionResponse(question.questionId, question.answers[_selectedAnswerIndex.value].answerId),
    )
  }

  val progressViewState
    get() = repository.progressViewState

  companion object {

    val factory = viewModelFactory {
      initializer {
        MaskUpdateViewModel()
      }
    }

    private const val N30I = "N30i"
  }

  /**
   * Each constant holds a lambda that gives the following screen for a selection. The default
   * lambda returns null, which hands the choice to the fallback in `getNextScreen`.
   */
  enum class Screen(private val nextScreen: (MaskSelectionData) -> Screen? = { null }) {
    BRAND_SELECTION({
      when {
        // if no brand has been selected: next screen is "other select model"
        it.manufacturer == null -> OTHER_SELECT_MODEL

        // if dorvedor has been selected: next screen is first screen on dorvedor flow if no model has been selected
        it.manufacturer?.manufacturerType == MaskData.Manufacturer.ManufacturerType.DORVEDOR -> when(it.maskModel == null) {
          // select the first screen on the dorvedor flow if no model has been selected
          true -> DORVEDOR_SELECT_MODEL
          // else continue with the screen that follows the model selection
          else -> DORVEDOR_SELECT_MODEL.nextScreen(it)
        }

        // else: other brand has been selected: continue with the screen that follows "other select model"
        else -> OTHER_SELECT_MODEL.nextScreen(it)
      }
    }),

    OTHER_SELECT_MODEL,
    DORVEDOR_SELECT_MODEL({
      // Screens without data are skipped by calling the next lambda directly. Example: a model
      // with no cushion types but with sizes goes to `DORVEDOR_SELECT_SIZE`. With no types, sizes
      // or frames, the chain ends at `DORVEDOR_SELECT_FRAME`'s default null, and `getNextScreen`
      // then falls back.
      when(it.hasCushionTypes()) {
        true -> DORVEDOR_SELECT_CUSHION
        else -> DORVEDOR_SELECT_CUSHION.nextScreen(it)
      }
    }),
    DORVEDOR_SELECT_CUSHION({
      when(it.hasCushionSizes()) {
        true -> DORVEDOR_SELECT_SIZE
        else -> DORVEDOR_SELECT_SIZE.nextScreen(it)
      }
    }),
    DORVEDOR_SELECT_SIZE({
      when(it.hasFrameSizes()) {
        true -> DORVEDOR_SELECT_FRAME
        else -> DORVEDOR_SELECT_FRAME.nextScreen(it)
      }
    }),
    DORVEDOR_SELECT_FRAME,
    MASK_QUESTIONS,
    CONFIRMATION({
      // Confirmation always leads to `DONE`.
      DONE
    }),
    DONE({
      // `DONE` leads to `MASK_OPTIMIZATION` when the model's setup extras name that option, and
      // otherwise points back to itself.
      when (it.maskModel?.maskSetupExtras?.contains("pillowConfigOptimization") == true) {
        true -> MASK_OPTIMIZATION
        false -> DONE
      }
    }),
    MASK_OPTIMIZATION({ MASK_OPTIMIZATION });

    /**
     * Returns the screen that follows this one for the given selection.
     * If there's none, it defaults to CONFIRMATION when the selection is complete, else null.
     * @param selectionData contains the current mask selection
     */
    fun getNextScreen(selectionData: MaskSelectionData) = nextScreen(selectionData)
      ?: when (selectionData.isComplete()) {
        // Reached only when the screen's own lambda gives null. A complete selection then goes to
        // confirmation, and an incomplete one gives null, so `requestUpdateMask` stays on the
        // current step.
        true -> CONFIRMATION
        else -> null
      }
  }
}
