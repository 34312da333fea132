package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorvedor.mon.data.controller.ScreenNameRegistry
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.DebugErrors
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.data.model.reportError
import com.dorvedor.mon.presentation.workflow.patient.featuremetadata.DeviceControlMetadata
import java.math.RoundingMode
import java.util.ArrayDeque
import keypath.KeyPathUtil
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Screen state is rebuilt from myOptions on each change. The top of selectedControlStack decides
 * whether the full list or a single control's subcontrols is shown.
 */
class MyOptionsViewModel : BaseViewModel<MyOptionsRepository>() {

  enum class SnackbarType {
    ApplySettingsSuccess,
    Dismiss,
  }

  enum class AnalyticScreen(val screenNameKey: String) {
    MyOptions("MyOptionsScreen"),
    MyOptionsGridOverviewSummary("MyOptionsGridOverviewScreen"),
    MyOptionsOverview("MyOptionsOverviewScreen"),
    MyOptionsControlDetail("MyOptionsDetailScreen")
  }

  private lateinit var keyPathUtil: KeyPathUtil
  private lateinit var mainDispatcher: CoroutineDispatcher
  private lateinit var _uiState: MutableStateFlow<Resource<UiModel>>
  lateinit var uiState: StateFlow<Resource<UiModel>>
    private set
  private lateinit var _eventFlow: MutableSharedFlow<Event>
  lateinit var eventFlow: SharedFlow<Event>
    private set

  private lateinit var uiModel: UiModel

  /**
   * The top entry is the control whose detail is open. An empty stack means the overview, so
   * peek() returns null.
   */
  private val selectedControlStack = ArrayDeque<UiModel.Section.ControlGroup.Control>()

  var myOptions: MyOptions? = null
    private set

  private var ptcsState: PtcsState? = null

  private fun updateUiState(
    isLoading: Boolean,
    dialog: Dialog? = null,
    newMyOptions: MyOptions?,
  ) {
    myOptions = newMyOptions

    val selectedControl = selectedControlStack.peek()

    val uiSections = newMyOptions?.sections?.map { section ->
      UiModel.Section(
        titleStringKey = section.title,
        controlGroups = section.controlGroups.map { controlGroup ->
          UiModel.Section.ControlGroup(
            descriptionKey = controlGroup.descriptionKey,
            controls = controlGroup.controls.filter { control ->
              if (selectedControl != null) {
                // Inside a control's detail, only that control's subcontrols are listed.
                control.id in selectedControl.subcontrols?.map { it.id }.orEmpty()
              } else {
                when (getDeviceControlMetadata().version) {
                  DeviceControlMetadata.Version.V1, DeviceControlMetadata.Version.V3 -> {
                    true
                  }

                  DeviceControlMetadata.Version.V2 -> {
                    // skip controls that are listed as subcontrols in this group
                    newMyOptions.sections.none { section ->
                      controlGroup.controls.any {
                        control.id in it.subcontrols.orEmpty()
                      }
                    }
                  }
                }
              }
            }.mapNotNull { control ->
              if (control.hideIfAll?.all { condition ->
                  evaluate(
                    myOptions = newMyOptions,
                    condition = condition
                  )
                } == true || control.hideIfAny?.any { condition ->
                  evaluate(
                    myOptions = newMyOptions,
                    condition = condition
                  )
                } == true) {
                null
              } else {
                control.toUiModel(
                  myOptions = newMyOptions,
                  value = keyPathUtil.getValue(
                    keyPath = control.valueKeyPath,
                    state = newMyOptions.state,
                  )
                )
              }
            }.toImmutableList()
          )
        }.toImmutableList()
      )
    } ?: emptyList()

    // keep only sections that contain at least one control
    val filteredUiSections = uiSections.filter { section ->
      section.controlGroups.filter { group ->
        group.controls.filter {
          true
        }.isNotEmpty()
      }.isNotEmpty()
    }

    // The model is rebuilt and set again if _uiState changed between the read and compareAndSet,
    // so a concurrent update is never overwritten by a stale copy.
    do {
      val currentResource = _uiState.value

      uiModel = uiModel.copy(
        isLoading = isLoading,
        hasUnsavedChanges = hasUnsavedChanges(),
        ptcsState = ptcsState,
        dialog = dialog,
        userExperience = getUserExperience(),
        sections = filteredUiSections.toImmutableList()
      )

      val newResource = Resource.Success(uiModel)
    } while (!_uiState.compareAndSet(currentResource, newResource))
  }

  private fun updateUiLoading() {
    updateUiState(isLoading = true, dialog = uiModel.dialog, newMyOptions = myOptions)
  }

  private fun updateUiSuccess(dialog: Dialog? = null) {
    // Does nothing while myOptions is null.
    myOptions?.let {
      updateUiSuccess(
        newMyOptions = it,
        dialog = dialog,
      )
    }

  }

  private fun updateUiGenericErrorDialog(code: DebugErrors, message: String) {
    do {
      val currentResource = _uiState.value

      uiModel = uiModel.copy(
        isLoading = false,
        dialog = Dialog.GenericError,
      )

      val nextResource = Resource.Success(uiModel)
    } while (!_uiState.compareAndSet(currentResource, nextResource))

    // Reported only after the dialog state is published.
    reportError(code.errorNumber, message)
  }



  private fun updateValueConvertToCelsius(
    state: Map<String, Any>,
    keyPath: String,
    value: Any,
  ) {
    if (value !is Number) return

    // For example, 212 becomes 100 and 98.6 becomes 37. Non-numeric values leave the state
    // untouched.
    val newValue = (value.toDouble() - 32) * 5 / 9
    keyPathUtil.setValue(
      state = state,
      keyPath = keyPath,
      value = newValue
    )
  }

  private fun updateValueConvertToFahrenheit(
    state: Map<String, Any>,
    keyPath: String,
    value: Any,
  ) {
    if (value !is Number) return

    // For example, 100 becomes 212 and 37 becomes 98.6.
    val newValue = value.toDouble() * 9 / 5 + 32
    keyPathUtil.setValue(
      state = state,
      keyPath = keyPath,
      value = newValue
    )
  }

  private fun validateAccessoryUpdate(
    validation: MyOptions.Validation,
    fgState: Map<String, Any>
  ): Map<String, Any> {
    val filteredState = excludeNodesOnSet(fgState, validation.excludeNodesOnSet)
    // Tagging runs after exclusion, and the returned map is the filtered one.
    tagUpdateSource(filteredState)
    return filteredState
  }

  fun onApplyChanges() {
    // Loading is shown at once, before the coroutine starts.
    updateUiLoading()
    viewModelScope.launch(mainDispatcher) {
      doApplyChanges()
    }
  }

  fun onControlSelected(control: UiModel.Section.ControlGroup.Control) {
    viewModelScope.launch(mainDispatcher) {
      // Pushed before navigating and refreshing, so the rebuilt sections are already limited to
      // this control's subcontrols.
      selectedControlStack.push(control)
      _eventFlow.emit(
        value = Event.Navigate.ControlDetail(id = control.id)
      )
      updateUiSuccess()
    }
  }

  private fun valuesEqualWithNumbersAsBigDecimal(
    value: Any?,
    otherValue: Any?,
  ): Boolean {
    return when {
      value is Number && otherValue is Number -> {
        // Plain equals is false for a boxed 1 against 1.0, so numbers are compared as BigDecimal
        // instead.
        value.toBigDecimal() == otherValue.toBigDecimal()
      }
      value is Map<*, *> && otherValue is Map<*, *> -> {
        value.equalsWithNumbersAsBigDecimal(otherValue)
      }
      value is List<*> && otherValue is List<*> -> {
        value.equalsListWithNumbersAsBigDecimal(otherValue)
      }
      else -> value == otherValue
    }
  }

  fun onControlUpdate(uiControl: UiModel.Section.ControlGroup.Control, newValue: Any?) {
    myOptions?.let { myOptions ->
      getControl(myOptions, uiControl)?.let { control ->
        viewModelScope.launch(mainDispatcher) {
          // The dismiss is emitted in its own coroutine, and the update below does not wait for
          // it.
          _eventFlow.emit(
            value = Event.Snackbar(SnackbarType.Dismiss)
          )
        }

        val state = myOptions.state
        // Writes into myOptions.state in place. This must happen before the onChange actions and
        // hasUnsavedChanges so they see the new value.
        keyPathUtil.setValue(state, control.valueKeyPath, newValue)

        // format the value if it's a number
        val newValueString = if (newValue is Number) {
          // For example, 2.25 becomes "2.3" and 5 becomes "5.0".
          newValue.toDouble().toBigDecimal().setScale(1, RoundingMode.HALF_UP).toString()
        } else {
          newValue.toString()
        }

        // analytics
        logEvent(
          event = AnalyticsEvent.MY_OPTIONS_UPDATE_CONTROL_ACTION,
          params = mapOf(
            AnalyticsEvent.Param.CONTROL.paramName to control.id,
            AnalyticsEvent.Param.VALUE.paramName to newValueString,
          )
        )

        processConditionActions(myOptions, control.onChange)

        // update the selected control if present
        if (selectedControlStack.isNotEmpty()) {
          // The top entry is replaced with a model built from the new value. If the lookup or
          // toUiModel gives null, the old entry is pushed back, so the stack depth never changes.
          var updatedControl = selectedControlStack.pop()

          getControl(myOptions, updatedControl)?.let { newControlUIModel ->
            newControlUIModel.toUiModel(myOptions, newValue)?.let { color ->
              updatedControl = color
            }
          }
          selectedControlStack.push(updatedControl)
        }

        uiModel = uiModel.copy(
          hasUnsavedChanges = hasUnsavedChanges(),
        )

        updateUiSuccess(newMyOptions = myOptions)
      }
    }
  }

  fun logScreenName(
    analyticScreen: AnalyticScreen,
    params: Map<AnalyticsEvent.Param, String> = emptyMap()
  ) {
    // The registry's default params are sent together with the caller's params.
    logScreenName(
      screenNameKey = analyticScreen.screenNameKey,
      params = ScreenNameRegistry.defaultParams,
      params2 = params
    )
  }
}
