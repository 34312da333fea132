/*
 * Drives a modal that offers a recommended set of device settings and reports the user's choice
 * through Finish events. On creation it resolves the recommendation from saved launch arguments,
 * reads the current device options and publishes a UiModel through uiState, while errors,
 * snackbars and closing go out as one-shot events on eventFlow. Accepting with a connected machine
 * builds parameters from live device state, sends them, marks the recommendation ENABLED, and
 * sends back the values read beforehand if that mark fails. Without a connection the
 * recommendation is only marked PENDING. The recommendation and myOptions fields are filled by the
 * init coroutine alone, so an accept that runs earlier finds them null.
 */
package com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.bluetooth.arch.connection.DorvedorDevice
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettings
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendation
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationStatus
import com.dorvedor.mon.data.model.devicecontrol.DeviceSettingsRecommendationType
import com.dorvedor.mon.data.model.devicecontrol.MyOptions
import com.dorvedor.mon.data.model.devicecontrol.toDeviceSettings
import com.dorvedor.mon.data.model.devicecontrol.toMap
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.remote.StatusData
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.usecase.SourceTag
import com.dorvedor.presentation.UiState
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import kotlin.time.Duration.Companion.seconds
import java.io.IOException

class DeviceSettingRecommendationModalViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<DeviceSettingRecommendationModalRepository>(DeviceSettingRecommendationModalRepository::class.java, RMONApplication.getAppComponents(), SharedId.BLUETOOTH_FG) {

	/**
	 * Filled once in init from deviceSettingsUpdater. It stays null if that read gives nothing,
	 * and then onAccept takes the PENDING path instead of writing to the machine.
	 */
	private var myOptions: MyOptions? = null

	/**
	 * Set in init from fetchRecommendation. It stays null for Empty launch arguments or a failed
	 * fetch, and then onAccept only reports an error.
	 */
	private var recommendation: DeviceSettingsRecommendation? = null

	private val fgStateMapper = FgStateMapper
	private val settingsApplier = SettingsApplier()
	private val deviceStateFetcher = DeviceStateFetcher(RMONApplication.getAppComponents())
	private val deviceSettingsUpdater = DeviceSettingsUpdater(RMONApplication.getAppComponents())
	private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

	/**
	 * Launch arguments read from the saved state under a fixed key. When they are absent, init
	 * finds no recommendation and shows the error dialog.
	 */
	private val launchArgs: RecommendationLaunchArgs? = savedStateHandle["com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.extra_launch_args"]

	/**
	 * Despite the name, this is used only as the pause in completeApply between the success
	 * snackbar and Finish(APPLIED).
	 */
	private val retryDelayMillis = 2.seconds

	/**
	 * The lookup is deferred until the first accept or analytics call.
	 */
	private val bluetoothStatus by lazy { BluetoothStatus.getBluetoothStatus() }

	/**
	 * Starts as Idle and becomes Success only in init or handleFailure. The loading and button
	 * helpers change Success states and return every other state as it was.
	 */
	private val _uiState = MutableStateFlow<UiState<UiModel>>(UiState.Idle)
	val uiState: StateFlow<UiState<UiModel>> = _uiState.asStateFlow()

	/**
	 * The channel is created without a capacity, so each send suspends until a collector takes the
	 * event. receiveAsFlow hands each event to exactly one collector.
	 */
	private val _eventFlow = Channel<UiEvent>()
	val eventFlow = _eventFlow.receiveAsFlow()

	init {
		viewModelScope.launch(mainDispatcher) {
			// Empty arguments give success(null), notification arguments carry the recommendation,
			// and builder arguments fetch it from the repository by type.
			val fetchResult = launchArgs?.let { fetchRecommendation(it) }
			recommendation = fetchResult?.getOrNull()

			// A null recommendation covers both an empty success and a failed fetch. The fetch's
			// own exception is recorded when it exists; otherwise a placeholder IOException is
			// recorded.
			val recommendation = recommendation ?: run {
				Logger.e(
					"com.dorvedor.mon.ui",
					"Loading failed: Recommendation is null"
				)
				handleFailure(
					viewModel = this@DeviceSettingRecommendationModalViewModel,
					exception = fetchResult?.exceptionOrNull() ?: IOException("Recommendation is null"),
					recommendationImageArgs = null,
					recommendationType = null,
				)
				return@launch
			}

			myOptions = deviceSettingsUpdater.fetchCurrentDeviceSettings()

			// The inner let ends in an assignment, so it yields Unit only when myOptions is
			// present. If either the image args or myOptions is null, the elvis runs, the state
			// stays Idle and the modal finishes as FAILED.
			launchArgs?.toImageArgs()?.let { imageArgs ->
				myOptions?.let { myOptions ->
					_uiState.value = UiState.Success(
						buildUiModel(
							args = imageArgs,
							controlRows = myOptions.asControlRows(),
							recommendationType = recommendation.recommendationType,
							isLoading = false
						)
					)
				}
			} ?: run {
				_eventFlow.send(UiEvent.Finish(DeviceSettingRecommendationModalResult.FAILED))
			}
		}
	}

	/**
	 * Accept: with the machine connected the recommended settings are written to it (SET_FG_SETTINGS,
	 * tagged with the recommendation's source) and the recommendation is ENABLED on the back end; else it
	 * is left PENDING for the machine.
	 */
	fun onAccept() {
		trackAction(isAccepted = true)
		// The buttons are disabled before the coroutine starts, so a second tap cannot launch a
		// parallel apply while the first is running.
		disableActions()
		setLoading(true)
		viewModelScope.launch(mainDispatcher) {
			try {
				val recommendation = recommendation ?: return@launch handleException(IOException("Recommendation is null"))
				val myOptions = myOptions
				val device = repository.myOptionsRepository.radBluetoothSharedRepository.connectedDevice
				// Any missing piece (options, connected device or Bluetooth link) sends the flow
				// to applyRecommendation, which records PENDING on the back end instead of writing
				// to the machine.
				if (myOptions == null || device == null || !bluetoothStatus.isConnected()) return@launch applyRecommendation(this@DeviceSettingRecommendationModalViewModel)
				// Both error kinds end in the same error dialog here. The split exists only inside
				// PrepareResult.
				val prepared = when (val result = prepareRecommendationUpdate(myOptions, device, recommendation.settings)) {
					is PrepareResult.Success -> result.preparedRecommendation
					is PrepareResult.Error -> return@launch handleException(IOException(result.errorMessage))
					is PrepareResult.RecoverableError -> return@launch handleException(IOException(result.errorMessage))
				}
				// The settings are written to the machine before the back end is told ENABLED.
				// That order is why a failed update must be followed by revertSentSettings.
				repository.sendSettings(myOptions, prepared.setRpcParams, prepared.sourceTag)
				val updateResult = repository.updateRecommendation(DeviceSettingsRecommendationStatus.ENABLED, recommendation.recommendationType)
				if (!updateResult.status.isSuccess) {
					revertSentSettings(myOptions, prepared)
					return@launch handleUpdateFailure(updateResult, DeviceSettingsRecommendationStatus.ENABLED)
				}
				// Only PTCS recommendations store the applied settings together with the pre-apply
				// values, which lets a later step restore the machine.
				if (recommendation.recommendationType == DeviceSettingsRecommendationType.PTCS) {
					repository.savePtcsInfo(true, recommendation.settings, prepared.revertSettings)
				}
				completeApply(this@DeviceSettingRecommendationModalViewModel)
			} catch (e: Exception) {
				setLoading(false)
				handleException(e)
			}
		}
	}

	/** Decline: the modal closes with DECLINED, the machine unchanged. */
	fun onDecline() {
		trackAction(isAccepted = false)
		disableActions()
		// Decline does not touch the machine or the recommendation status. It only clears the
		// notification's shown flag and finishes with DECLINED.
		viewModelScope.launch(mainDispatcher) { submitResult(this@DeviceSettingRecommendationModalViewModel, DeviceSettingRecommendationModalResult.DECLINED) }
	}

	fun onDetailsClick() {
		viewModelScope.launch(mainDispatcher) { _eventFlow.send(UiEvent.NavigateToPtcsRecommendationDetails) }
	}

	private suspend fun fetchRecommendation(launchArgs: RecommendationLaunchArgs): Result<DeviceSettingsRecommendation?> {
		return when (launchArgs) {
			is RecommendationLaunchArgs.Empty -> Result.success(null)
			is RecommendationLaunchArgs.WithNotification -> Result.success(launchArgs.recommendation)
			is RecommendationLaunchArgs.RecommendationLaunchArgsBuilder -> repository.fetchRecommendation(launchArgs.recommendationType)
		}
	}

	private suspend fun prepareRecommendationUpdate(
		myOptions: MyOptions,
		device: DorvedorDevice<*>,
		settings: DeviceSettings
	): PrepareResult {
		// Get node metadata
		val nodeMetadata = myOptions.nodeMetadata
		// Without metadata no recommended key can be mapped to a device path, so preparation stops
		// before any device read.
		if (nodeMetadata == null) {
			Logger.e(
				"com.dorvedor.mon.ui",
				"prepareRecommendationUpdate: nodeMetadata is missing"
			)
			return PrepareResult.Error("Missing nodeMetadata")
		}

		// Extract recommendation values
		val recommendationMap = settings.toMap()
		// An empty map would send nothing useful and would leave nothing to revert.
		if (recommendationMap.isEmpty()) {
			Logger.e(
				"com.dorvedor.mon.ui",
				"prepareRecommendationUpdate: Recommendation is empty"
			)
			return PrepareResult.Error("Cannot apply empty recommendation")
		}

		// Fetch current device state
		val deviceStateResult = deviceStateFetcher.fetchState(device, myOptions)
		// A failed state read is reported as recoverable and carries the fetcher's message when
		// there is one.
		val deviceState = deviceStateResult.getOrNull() ?: run {
			val error = deviceStateResult.exceptionOrNull()?.message ?: "Unknown error fetching device state"
			Logger.e(
				"com.dorvedor.mon.ui",
				"prepareRecommendationUpdate: Failed to fetch device state: $error"
			)
			return PrepareResult.RecoverableError(error)
		}

		// Read the current device value of each recommended setting
		val recommendationState = buildMap<String, Any?> {
			// A key is captured for revert only if its value is non-null and some metadata node
			// has a matching cloudId. For example, with recommendation {a=5, b=null, c=3} and
			// metadata for a only, revertSettings holds just a, with the device's current value at
			// a's path.
			recommendationMap.forEach { (appKey, value) ->
				if (value != null) {
					val metadataNode = nodeMetadata.find { it.cloudId == appKey }
					if (metadataNode != null) {
						put(appKey, fgStateMapper.toFgState(metadataNode.fgStateKeyPath, deviceState))
					}
				}
			}
		}

		// Extract revert settings from the current device values (before applying the recommendation)
		val revertSettings = recommendationState.toDeviceSettings()

		// Apply recommendation to MyOptions using deviceState directly
		val updatedMyOptions = myOptions.copy(
			state = deviceState.toMap()
		)
		// The settings are applied on a copy whose state is the freshly read device state, not the
		// cached options. The FGState map therefore reflects the machine as it is now.
		val settingsResult = settingsApplier.applySettings(myOptions = updatedMyOptions, settings = settings)
		if (settingsResult == null) {
			Logger.e(
				"com.dorvedor.mon.ui",
				"prepareRecommendationUpdate: Failed to apply recommendation"
			)
			return PrepareResult.Error("Failed to apply recommendation to MyOptions")
		}

		val updatedMyOptionsFromRecommendation = settingsResult.myOptions
		// This unchecked cast yields null when FGState is absent or is not a map, and that case
		// becomes a RecoverableError.
		val setRpcParams = updatedMyOptionsFromRecommendation.state["FGState"] as? Map<String, Any?> ?: run {
			Logger.e(
				"com.dorvedor.mon.ui",
				"prepareRecommendationUpdate: Failed to extract FG state from applied recommendation"
			)
			return PrepareResult.RecoverableError("Failed to extract FG state from applied recommendation")
		}

		// The tag comes from the recommendation field, not from the settings argument, and falls
		// back to SourceTag.Default when no recommendation is loaded.
		val sourceTag = recommendation?.recommendationType?.let {
			SourceTagMapper.toSourceTag(it)
		} ?: SourceTag.Default

		return PrepareResult.Success(
			 PreparedRecommendation(
				updatedMyOptions = updatedMyOptionsFromRecommendation,
				revertSettings = revertSettings,
				setRpcParams = setRpcParams,
				sourceTag = sourceTag
			)
		)
	}

	private suspend fun updateNotificationState(isShown: Boolean) {
		// Only notification launches have a notification to update. For every other launch this is
		// a no-op.
		val notification = (launchArgs as? RecommendationLaunchArgs.WithNotification)?.notification ?: return
		repository.updateNotification(notification.id, notification.action, isShown = isShown)
	}

	/**
	 * Writes the device values read before the recommendation back to the machine.
	 */
	private suspend fun revertSentSettings(myOptions: MyOptions, prepared: PreparedRecommendation) {
		// The pre-apply values are applied on top of the post-recommendation options. If no
		// FGState map results, nothing is sent back and the method returns quietly.
		val revertParams = settingsApplier.applySettings(myOptions = prepared.updatedMyOptions, settings = prepared.revertSettings)
			?.myOptions?.state?.get("FGState") as? Map<String, Any?> ?: return
		repository.sendSettings(myOptions, revertParams, prepared.sourceTag)
	}

	private suspend fun emitFinish(result: DeviceSettingRecommendationModalResult) {
		_eventFlow.send(UiEvent.Finish(result))
	}

	/**
	 * The failure is recorded, logged and shown, and loading is cleared. Confirming the dialog
	 * finishes the modal with FAILED.
	 */
	private suspend fun handleUpdateFailure(result: StatusData<*>, status: DeviceSettingsRecommendationStatus) {
		recordException(IOException("Failed to update recommendation to $status: ${result.status.message}"))
		Logger.e(
			"com.dorvedor.mon.ui",
			"Failed to update device settings recommendation to $status: ${result.status.message}"
		)
		setLoading(false)
		_eventFlow.send(
			UiEvent.ShowDialog(
				messageRes = R.string.global_error_message,
				onConfirmAction = {
					viewModelScope.launch(mainDispatcher) {
						emitFinish(DeviceSettingRecommendationModalResult.FAILED)
					}
				}
			)
		)
	}

	/**
	 * The recommendation type and notification presence come from the launch arguments rather than
	 * the loaded recommendation. A missing type is sent as an empty string.
	 */
	private fun trackAction(isAccepted: Boolean) {
		val isBluetoothConnected = bluetoothStatus.isConnected()
		val recommendationType = launchArgs?.recommendationType
		val imageArgs = launchArgs?.toImageArgs()
		val isNotificationPresent = imageArgs is RecommendationImageArgs.FromNotification

		val actionEvent = if (isAccepted) {
			AnalyticsEvent.DEVICE_SETTINGS_MODAL_POSITIVE_ACTION
		} else {
			AnalyticsEvent.DEVICE_SETTINGS_MODAL_NEGATIVE_ACTION
		}

		logEvent(
			actionEvent,
			mapOf(
				AnalyticsEvent.Param.IS_BLUETOOTH_CONNECTED.paramName to isBluetoothConnected.toString(),
				AnalyticsEvent.Param.RECOMMENDATION_TYPE.paramName to (recommendationType?.name ?: ""),
				AnalyticsEvent.Param.HAS_NOTIFICATION.paramName to isNotificationPresent.toString()
			)
		)
	}

	private fun setLoading(isLoading: Boolean) {
		_uiState.update { currentState ->
			currentState.setLoading(isLoading)
		}
	}

	private fun disableActions() {
		_uiState.update { it.disableButtons() }
	}

	/**
	 * Unlike handleUpdateFailure, this does not change the loading flag. Callers that need it
	 * cleared do that first, as the catch in onAccept does.
	 */
	private suspend fun handleException(exception: Exception) {
		recordException(exception)

		_eventFlow.send(
			UiEvent.ShowDialog(
				messageRes = R.string.global_error_message,
				onConfirmAction = {
					viewModelScope.launch(mainDispatcher) {
						emitFinish(DeviceSettingRecommendationModalResult.FAILED)
					}
				}
			)
		)
	}

	companion object {
		/**
		 * The factory builds the view model with a SavedStateHandle from the creation extras, and
		 * that handle is where launchArgs is read from.
		 */
		val VIEW_MODEL_FACTORY = viewModelFactory {
			initializer {
				DeviceSettingRecommendationModalViewModel(createSavedStateHandle())
			}
		}

		/**
		 * The non-null assertion relies on a Success state always carrying a UiModel.
		 */
		private fun UiState<UiModel>.disableButtons(): UiState<UiModel> {
			return when (this) {
				is UiState.Success -> UiState.Success(data!!.copy(areActionsEnabled = false))
				else -> this
			}
		}

		private fun UiState<UiModel>.setLoading(isLoading: Boolean): UiState<UiModel> {
			return when (this) {
				is UiState.Success -> UiState.Success(data!!.copy(isLoading = isLoading))
				else -> this
			}
		}

		/**
		 * Notification launches show the server's texts, with a missing description or footer
		 * turned into an empty string. Builder launches use fixed string resources and take the
		 * hero image from args.message. Actions are enabled exactly when the model is not loading,
		 * and only PTCS gets a details link.
		 */
		private fun buildUiModel(
			args: RecommendationImageArgs,
			controlRows: ImmutableList<ControlRow>,
			recommendationType: DeviceSettingsRecommendationType,
			isLoading: Boolean,
		) = when (args) {
			// From notification
			is RecommendationImageArgs.FromNotification -> {
				UiModel(
					isLoading = isLoading,
					areActionsEnabled = !isLoading,
					heroImageUrl = args.notification.imageUrl,
					content = ModalContent(
						headerText = TextValue.Raw(value = args.notification.title),
						bodyText1 = TextValue.Raw(value = args.notification.description.orEmpty()),
						bodyText2 = TextValue.Raw(value = args.notification.footer.orEmpty()),
						acceptButtonText = TextValue.Raw(args.notification.positiveButtonTitle),
						declineButtonText = TextValue.Raw(args.notification.negativeButtonTitle),
					),
					controlRows = controlRows,
					detailsActionTextRes = when (recommendationType) {
						DeviceSettingsRecommendationType.PTCS -> R.string.device_setting_recommendation_details_ptcs
						DeviceSettingsRecommendationType.MASK_SETTING -> null
					},
					recommendationType = recommendationType,
				)
			}
			// Default recommendation
			is RecommendationImageArgs.RecommendationImageArgsBuilder -> {
				UiModel(
					isLoading = isLoading,
					areActionsEnabled = !isLoading,
					heroImageUrl = args.message,
					content = ModalContent(
						headerText = TextValue.Res(R.string.device_setting_recommendation_title),
						bodyText1 = TextValue.Res(R.string.device_setting_recommendation_subheader),
						bodyText2 = TextValue.Res(R.string.device_setting_recommendation_description),
						acceptButtonText = TextValue.Res(R.string.device_setting_recommendation_accept_button),
						declineButtonText = TextValue.Res(R.string.device_setting_recommendation_cancel_button),
					),
					controlRows = controlRows,
					detailsActionTextRes = when (recommendationType) {
						DeviceSettingsRecommendationType.PTCS -> R.string.device_setting_recommendation_details_ptcs
						DeviceSettingsRecommendationType.MASK_SETTING -> null
					},
					recommendationType = recommendationType,
				)
			}
		}

		/**
		 * The first step happens in onAccept, where the back end is marked ENABLED before this
		 * runs.
		 */
		private suspend fun completeApply(viewModel: DeviceSettingRecommendationModalViewModel) {
			// 2. Update notification state after applying recommendation to backend
			viewModel.updateNotificationState(isShown = true)

			// 3. Emit an applied changes
			viewModel.setLoading(isLoading = false)
			viewModel._eventFlow.send(DeviceSettingRecommendationModalViewModel.UiEvent.ShowSnackbar())

			// Finish(APPLIED) is sent 2 seconds after the snackbar event.
			delay(viewModel.retryDelayMillis)

			viewModel.emitFinish(DeviceSettingRecommendationModalResult.APPLIED)
		}

		/**
		 * If no recommendation is loaded, the PENDING update is skipped, yet the notification and
		 * dialog steps still run.
		 */
		private suspend fun applyRecommendation(viewModel: DeviceSettingRecommendationModalViewModel) {
			// Mark the recommendation as pending
			viewModel.recommendation?.let { recommendation ->
				val updateResult = viewModel.repository.updateRecommendation(
					state = DeviceSettingsRecommendationStatus.PENDING,
					type = recommendation.recommendationType,
				)
				if (!updateResult.status.isSuccess) {
					viewModel.handleUpdateFailure(
						result = updateResult,
						status = DeviceSettingsRecommendationStatus.PENDING,
					)
					return
				}
			}

			// 2. Update notification state after updating the recommendation in the backend
			viewModel.updateNotificationState(isShown = true)

			// 3. Inform the user
			viewModel.setLoading(isLoading = false)
			// Even after PENDING is saved, this dialog reports an update error, and confirming it
			// finishes with FAILED.
			viewModel._eventFlow.send(
				DeviceSettingRecommendationModalViewModel.UiEvent.ShowDialog(
					R.string.error_updating_home_assistant
				) {
					viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
						viewModel.emitFinish(DeviceSettingRecommendationModalResult.FAILED)
					}
				}
			)
		}

		/**
		 * The loading flag is raised only for the duration of the notification update, then
		 * cleared before the result is emitted.
		 */
		private suspend fun submitResult(viewModel: DeviceSettingRecommendationModalViewModel, result: DeviceSettingRecommendationModalResult) {
			viewModel.setLoading(isLoading = true)

			// Update notification state
			viewModel.updateNotificationState(isShown = false)

			viewModel.setLoading(isLoading = false)
			viewModel.emitFinish(result)
		}

		/**
		 * Only when both the image args and the type are given is the modal redrawn, with no
		 * control rows. The sole shown caller passes nulls, so it gets just the error dialog.
		 */
		private suspend fun handleFailure(
			viewModel: DeviceSettingRecommendationModalViewModel,
			exception: Throwable,
			recommendationImageArgs: RecommendationImageArgs?,
			recommendationType: DeviceSettingsRecommendationType?,
		) {
			viewModel.recordException(exception)

			if (recommendationImageArgs != null && recommendationType != null) {
				// Reset UI state
				viewModel._uiState.value = UiState.Success(
					buildUiModel(
						args = recommendationImageArgs,
						controlRows = emptyList<ControlRow>().toImmutableList(), // don't show any control rows for a failed state
						recommendationType = recommendationType,
						isLoading = false,
					)
				)
				viewModel._eventFlow.send(
					UiEvent.ShowDialog(
						messageRes = R.string.global_error_message,
						onConfirmAction = {
							viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
								viewModel.emitFinish(DeviceSettingRecommendationModalResult.FAILED)
							}
						}
					)
				)
			} else {
				viewModel._eventFlow.send(
					UiEvent.ShowDialog(
						messageRes = R.string.global_error_message,
						onConfirmAction = {
							viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
								viewModel.emitFinish(DeviceSettingRecommendationModalResult.FAILED)
							}
						}
					)
				)
			}
		}
	}

	/**
	 * Events for the screen to act on. Finish carries the outcome, and a ShowDialog's confirm
	 * callback is what finally emits Finish(FAILED).
	 */
	sealed interface UiEvent {
		data object NavigateToPtcsRecommendationDetails : UiEvent
		data class Finish(val result: DeviceSettingRecommendationModalResult) : UiEvent
		data class ShowSnackbar(
			@StringRes val messageRes: Int = R.string.device_setting_recommendation_applied,
		) : UiEvent
		data class ShowDialog(
			@StringRes val messageRes: Int,
			val onConfirmAction: () -> Unit,
		) : UiEvent
	}

	sealed interface PrepareResult {
		data class Success(val preparedRecommendation: PreparedRecommendation) : PrepareResult
		data class Error(val errorMessage: String) : PrepareResult
		data class RecoverableError(val errorMessage: String) : PrepareResult
	}

	/**
	 * Holds what is needed to send the recommendation and to undo it: the options after applying,
	 * the device values read beforehand, the FGState map sent to the machine and the tag used for
	 * both sends.
	 */
	data class PreparedRecommendation(
		val updatedMyOptions: MyOptions,
		val revertSettings: DeviceSettings,
		val setRpcParams: Map<String, Any?>,
		val sourceTag: SourceTag,
	)

	/**
	 * Route strings for the modal's home screen and the PTCS details screen.
	 */
	enum class NavigationRoute(val route: String) {
		HOME("device-setting-recommendation-home"),
		PTCS_RECOMMENDATION_DETAILS("device-setting-recommendation-ptcs-details"),
	}

	data class ModalContent(
		val headerText: TextValue,
		val bodyText1: TextValue,
		val bodyText2: TextValue,
		val acceptButtonText: TextValue,
		val declineButtonText: TextValue,
	)

	data class UiModel(
		val isLoading: Boolean,
		val areActionsEnabled: Boolean,
		val heroImageUrl: String?,
		val content: ModalContent,
		val controlRows: ImmutableList<ControlRow>,
		@StringRes val detailsActionTextRes: Int?,
		val recommendationType: DeviceSettingsRecommendationType,
	)

	/**
	 * Raw holds text taken from a notification, which may be null. Res holds a string resource id
	 * resolved by the UI.
	 */
	sealed interface TextValue {
		data class Raw(val value: String?) : TextValue
		data class Res(@StringRes val id: Int) : TextValue
	}
}
